/*
 * Binds each StudentModel to a roll-call tile with its name and seat number, then picks the
 * background and text colors from the status cached for the student's id. The list items and the
 * status cache are set apart from each other. setStatusMap replaces the whole cache and redraws
 * every tile.
 */
package com.zenreria.zdzq.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gipzjsxc.rcncmlnq.wbfe.R
import com.zenreria.zdzq.entity.StudentModel

/**
 * Student grid colored by roll-call state from statusMap, keyed by student id and set with
 * setStatusMap.
 */
class RollCallAdapter : BaseQuickAdapter<StudentModel, BaseViewHolder>(R.layout.item_roll_call_student) {

    // 缓存签到状态，0=未点名，1=已签到，2=缺勤
    private val statusMap = mutableMapOf<Long, Int>()

    override fun convert(holder: BaseViewHolder, item: StudentModel) {
        holder.setText(R.id.tv_student_name, item.name)
        holder.setText(R.id.tv_seat_number, "座位号：${item.seatNumber}")

        // 根据签到状态设置背景和字体颜色
        val status = statusMap[item.id] ?: 0
        // A student missing from the map gets status 0, so id 7 with no entry shows as uncalled.
        // Any code other than 1 or 2 also falls to the uncalled look.
        when (status) {
            1 -> {
                // 已签到状态
                holder.setBackgroundResource(R.id.layout_student, R.drawable.bg_student_called)
                holder.setTextColor(R.id.tv_student_name, ContextCompat.getColor(context, R.color.white))
                holder.setTextColor(R.id.tv_seat_number, ContextCompat.getColor(context, R.color.white))
            }

            2 -> {
                // 缺勤状态
                holder.setBackgroundResource(R.id.layout_student, R.drawable.bg_student_absent)
                holder.setTextColor(R.id.tv_student_name, ContextCompat.getColor(context, R.color.white))
                holder.setTextColor(R.id.tv_seat_number, ContextCompat.getColor(context, R.color.white))
            }

            else -> {
                // 未点名状态
                holder.setBackgroundResource(R.id.layout_student, R.drawable.bg_student_uncalled)
                holder.setTextColor(R.id.tv_student_name, ContextCompat.getColor(context, R.color.text_dark))
                holder.setTextColor(R.id.tv_seat_number, ContextCompat.getColor(context, R.color.text_hint))
            }
        }
    }

    /**
     * Copies the given map into the cache rather than keeping the caller's reference, so later
     * edits to that map show only once it is passed again. An empty map resets every tile to
     * uncalled.
     */
    fun setStatusMap(statusMap: Map<Long, Int>) {
        this.statusMap.clear()
        this.statusMap.putAll(statusMap)
        notifyDataSetChanged()
    }
}
