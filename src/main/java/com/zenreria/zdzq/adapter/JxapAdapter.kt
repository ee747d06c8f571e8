/*
 * Fills each JxapModel row with its title, a line joining content and time, and a check circle
 * whose icon and background switch on isCompleted.
 */
package com.zenreria.zdzq.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gipzjsxc.rcncmlnq.wbfe.R
import com.zenreria.zdzq.databinding.ItemJxapBinding
import com.zenreria.zdzq.entity.JxapModel

class JxapAdapter : BaseQuickAdapter<JxapModel, BaseViewHolder>(R.layout.item_jxap) {

    override fun convert(holder: BaseViewHolder, item: JxapModel) {
        val binding = ItemJxapBinding.bind(holder.itemView)
        binding.tvTitle.text = item.title
        // Content "Read" with time "9:00" shows as "Read | 9:00".
        binding.tvContent.text = item.content + " | " + item.time

        // Both branches set the icon and the background together, so a recycled row never keeps
        // the other state's look.
        if (item.isCompleted) {
            binding.ivCheck.setImageResource(R.drawable.ic_white_check)
            binding.ivCheck.background = ContextCompat.getDrawable(context, R.drawable.bg_blue_circle_check)
        } else {
            binding.ivCheck.setImageResource(R.drawable.ic_white_unchecked)
            binding.ivCheck.background = ContextCompat.getDrawable(context, R.drawable.bg_gray_circle_check)
        }
    }
}
