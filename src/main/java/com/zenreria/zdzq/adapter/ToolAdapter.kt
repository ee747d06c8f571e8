/*
 * Shows each item as a tool tile whose icon Glide loads from a drawable resource id. Items must be
 * Int ids, because convert casts each one and any other type throws ClassCastException.
 */
package com.zenreria.zdzq.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gipzjsxc.rcncmlnq.wbfe.R
import com.zenreria.zdzq.databinding.ItemToolBinding

class ToolAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_tool) {
    protected fun loadIcon(holder: BaseViewHolder, iconResId: Int) {
        val binding = ItemToolBinding.bind(holder.itemView)
        Glide.with(binding.toolIcon)
            .load(iconResId)
            .into(binding.toolIcon)
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        loadIcon(holder, item as Int)
    }
}
