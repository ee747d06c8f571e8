/*
 * Fills each student row with four StudentModel fields: number, name, student id and seat number.
 * Each one goes straight into its text view with no formatting or fallback.
 */
package com.zenreria.zdzq.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gipzjsxc.rcncmlnq.wbfe.R
import com.zenreria.zdzq.entity.StudentModel

class StudentAdapter : BaseQuickAdapter<StudentModel, BaseViewHolder>(R.layout.item_student) {

    override fun convert(holder: BaseViewHolder, item: StudentModel) {
        holder.setText(R.id.tv_number, item.number)
        holder.setText(R.id.tv_name, item.name)
        holder.setText(R.id.tv_student_id, item.studentId)
        holder.setText(R.id.tv_seat_number, item.seatNumber)
    }
}
