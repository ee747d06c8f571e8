/*
 * Shows each StudentModel as one row of the class-name layout. The layout is bound afresh for each
 * row, and only the item's classTitle goes into its class-name text.
 */
package com.zenreria.zdzq.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gipzjsxc.rcncmlnq.wbfe.R
import com.zenreria.zdzq.databinding.ActivityClassNameLayoutBinding
import com.zenreria.zdzq.entity.StudentModel

class ClassNameAdapter : BaseQuickAdapter<StudentModel, BaseViewHolder>(R.layout.activity_class_name_layout) {
    override fun convert(holder: BaseViewHolder, item: StudentModel) {
        val binding = ActivityClassNameLayoutBinding.bind(holder.itemView)
        binding.tvClassName.text = item.classTitle
    }

}
