/*
 * Shows each StudentModel in a selection row as its number, its name and a seat line, so seat 12
 * renders as "座位号: 12". Nothing here tracks which rows are chosen.
 */
package com.zenreria.zdzq.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gipzjsxc.rcncmlnq.wbfe.R
import com.zenreria.zdzq.entity.StudentModel

class StudentSelectionAdapter : BaseQuickAdapter<StudentModel, BaseViewHolder>(R.layout.item_student_selection) {

    override fun convert(holder: BaseViewHolder, item: StudentModel) {
        holder.setText(R.id.tv_student_number, item.number)
        holder.setText(R.id.tv_student_name, item.name)
        holder.setText(R.id.tv_student_seat, "座位号: ${item.seatNumber}")
    }
}
