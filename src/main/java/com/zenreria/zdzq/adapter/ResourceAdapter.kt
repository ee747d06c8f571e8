package com.zenreria.zdzq.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gipzjsxc.rcncmlnq.wbfe.R
import com.zenreria.zdzq.databinding.ItemResourceRecommendBinding
import com.zenreria.zdzq.entity.Video

/**
 * Recommended video cards showing a title and a cover image.
 */
class ResourceAdapter : BaseQuickAdapter<Video, BaseViewHolder>(R.layout.item_resource_recommend) {

    override fun convert(holder: BaseViewHolder, item: Video) {
        val binding = ItemResourceRecommendBinding.bind(holder.itemView)
        binding.tvTitle.text = item.title

        // The cover is requested only for a non-empty image string, else the card is cleared.
        // Glide uses the adapter's context.
        if (item.image.isNotEmpty()) {
            Glide.with(context)
                .load(item.image)
                .into(binding.ivImage)
        } else {
            Glide.with(context).clear(binding.ivImage)
        }
    }
}
