package com.zenreria.zdzq.activty

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.gipzjsxc.rcncmlnq.wbfe.R
import com.zenreria.zdzq.entity.Video

/**
 * 相似推荐视频列表适配器。
 *
 * @param videos     相似视频列表。
 * @param onItemClickListener 视频点击回调。
 */
class SimilarVideoAdapter(
  private val videos: List<Video>,
  private val onItemClickListener: (Video) -> Unit,
) : RecyclerView.Adapter<SimilarVideoAdapter.SimilarVideoViewHolder>() {

  /**
   * Inflated with attachToRoot false because RecyclerView adds the item view to the list itself.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimilarVideoViewHolder {
    val view = LayoutInflater.from(parent.context)
      .inflate(R.layout.item_similar_video, parent, false)
    return SimilarVideoViewHolder(view)
  }

  override fun onBindViewHolder(holder: SimilarVideoViewHolder, position: Int) {
    val video = videos[position]
    holder.bind(video)
    // The listener is set again on every bind, so a recycled item view reports the video it
    // currently shows.
    holder.itemView.setOnClickListener { onItemClickListener(video) }
  }

  override fun getItemCount(): Int = videos.size

  /**
   * 相似推荐列表 ViewHolder。
   *
   * @param itemView 列表项视图。
   */
  class SimilarVideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val thumbnail: ImageView = itemView.findViewById(R.id.iv_similar_thumbnail)
    private val title: TextView = itemView.findViewById(R.id.tv_similar_title)

    /**
     * 绑定视频数据到列表项。
     *
     * @param videoModel 视频实体。
     */
    fun bind(videoModel: Video) {
      title.text = videoModel.title
      // Only a non-empty image URL goes to Glide; the placeholder and error states both show the
      // blue_light color. An empty one clears the thumbnail a recycled row still shows.
      if (videoModel.image.isNotEmpty()) {
        Glide.with(itemView.context)
          .load(videoModel.image)
          .placeholder(R.color.blue_light)
          .error(R.color.blue_light)
          .centerCrop()
          .into(thumbnail)
      } else {
        Glide.with(itemView.context).clear(thumbnail)
      }
    }
  }
}
