/*
 * Binds each HomeworkRecord to a homework-record row with its title, a count line and an icon.
 * Every row sets the icon's backing view to the same light blue fill.
 */
package com.zenreria.zdzq.adapter

import android.graphics.Color
import app.homework.HomeworkRecord
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gipzjsxc.rcncmlnq.wbfe.R

class HomeworkRecordAdapter : BaseQuickAdapter<HomeworkRecord, BaseViewHolder>(R.layout.item_homework_record) {

    override fun convert(holder: BaseViewHolder, item: HomeworkRecord) {
        holder.setText(R.id.tv_homework_title, item.title)
        // A count of 3 renders as "共3个作业"; the fixed text sits around the number.
        holder.setText(R.id.tv_homework_count, "共${item.count}个作业")
        // Zero means no icon resource, so the image is cleared.
        if (item.iconRes != 0){
            holder.setImageResource(R.id.iv_homework_icon, item.iconRes)
        } else {
            holder.setImageDrawable(R.id.iv_homework_icon, null)
        }
        holder.setBackgroundColor(R.id.view_icon_bg, Color.parseColor("#E3F5FF"))
    }

}
