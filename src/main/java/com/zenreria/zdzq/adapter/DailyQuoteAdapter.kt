package com.zenreria.zdzq.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gipzjsxc.rcncmlnq.wbfe.R
import com.zenreria.zdzq.entity.DailyQuoteModel

/**
 * One row per quote. Title, content and date are set as plain text.
 */
class DailyQuoteAdapter : BaseQuickAdapter<DailyQuoteModel, BaseViewHolder>(R.layout.item_daily_quote) {

    override fun convert(holder: BaseViewHolder, item: DailyQuoteModel) {
        holder.setText(R.id.tv_quote_title, item.title)
        holder.setText(R.id.tv_quote_content, item.content)
        holder.setText(R.id.tv_quote_date, item.date)
        
        // An empty URL skips the image request and clears the row, so a recycled row drops the
        // picture of the quote it showed before.
        if (item.imageUrl.isNotEmpty()) {
            Glide.with(holder.itemView.context)
                .load(item.imageUrl)
                .into(holder.getView<ImageView>(R.id.iv_quote_image))
        } else {
            Glide.with(holder.itemView.context).clear(holder.getView<ImageView>(R.id.iv_quote_image))
        }
    }
}
