package com.zenreria.zdzq.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gipzjsxc.rcncmlnq.wbfe.R
import com.zenreria.zdzq.databinding.ItemTeachingResourceBinding
import com.zenreria.zdzq.entity.Video

class TeachingResourceAdapter : BaseQuickAdapter<Video, BaseViewHolder>(R.layout.item_teaching_resource) {
    override fun convert(holder: BaseViewHolder, item: Video) {
        val binding = ItemTeachingResourceBinding.bind(holder.itemView)
        binding.resourceTitle.text = item.title
        // No request is made for an empty image string; the row is cleared instead. The load uses
        // the row view's context.
        if (item.image.isNotEmpty()) {
            Glide.with(holder.itemView.context)
                .load(item.image)
                .into(binding.resourceImage)
        } else {
            Glide.with(holder.itemView.context).clear(binding.resourceImage)
        }
    }
}
