/*
 * Lists each StudentModel as a row of student id, name, seat number and a status label. The
 * label's text and color come from a status code cached per student id. setStatusMap swaps the
 * whole cache and redraws all rows, so status changes reach the list only through it.
 */
package com.zenreria.zdzq.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gipzjsxc.rcncmlnq.wbfe.R
import com.zenreria.zdzq.entity.StudentModel

/**
 * 点名状态列表适配器
 */
class RollCallStatusAdapter : BaseQuickAdapter<StudentModel, BaseViewHolder>(R.layout.item_roll_call_status) {

    // 缓存签到状态，0=未点名，1=已签到，2=缺勤
    private val statusMap = mutableMapOf<Long, Int>()

    override fun convert(holder: BaseViewHolder, item: StudentModel) {
        holder.setText(R.id.tv_student_id, item.studentId)
        holder.setText(R.id.tv_name, item.name)
        holder.setText(R.id.tv_seat_number, item.seatNumber)

        // 根据签到状态设置显示
        val status = statusMap[item.id] ?: 0
        // Ids absent from the cache default to 0. Codes other than 1 or 2 also read as not yet
        // called, shown in the hint color.
        when (status) {
            1 -> {
                holder.setText(R.id.tv_status, "已签到")
                holder.setTextColor(R.id.tv_status, ContextCompat.getColor(context, R.color.roll_call_blue))
            }

            2 -> {
                holder.setText(R.id.tv_status, "缺勤")
                holder.setTextColor(R.id.tv_status, ContextCompat.getColor(context, R.color.absent_red))
            }

            else -> {
                holder.setText(R.id.tv_status, "未点名")
                holder.setTextColor(R.id.tv_status, ContextCompat.getColor(context, R.color.text_hint))
            }
        }
    }

    /**
     * 设置签到状态映射
     */
    fun setStatusMap(statusMap: Map<Long, Int>) {
        this.statusMap.clear()
        this.statusMap.putAll(statusMap)
        notifyDataSetChanged()
    }
}
