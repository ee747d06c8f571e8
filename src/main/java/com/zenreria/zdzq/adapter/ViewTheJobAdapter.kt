/*
 * Fills each HomeworkReview row with its title and a submit line that joins student name, seat
 * number and the formatted submit time. A score badge is hidden for scores of zero or less, and
 * every bind writes debug logs.
 */
package com.zenreria.zdzq.adapter

import android.util.Log
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gipzjsxc.rcncmlnq.wbfe.R
import com.zenreria.zdzq.databinding.ItemHomeworkListBinding
import com.zenreria.zdzq.entity.HomeworkReview
import java.text.SimpleDateFormat
import java.util.Locale

class ViewTheJobAdapter : BaseQuickAdapter<HomeworkReview, BaseViewHolder>(R.layout.item_homework_list) {
    /**
     * One formatter serves the whole adapter and uses the device locale. SimpleDateFormat is not
     * thread-safe, so it suits binds made on a single thread.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())

    override fun convert(holder: BaseViewHolder, item: HomeworkReview) {
        val binding = ItemHomeworkListBinding.bind(holder.itemView)

        // 调试日志
        Log.d("ViewTheJobAdapter", "显示作业: id=${item.id}, title=${item.homeworkTitle}, student=${item.studentName}, score=${item.score}")

        // 设置作业标题
        binding.tvHomeworkTitle.text = item.homeworkTitle

        // 设置学生信息和提交时间
        val studentInfo = "${item.studentName} | 座位号：${item.seatNumber}"
        val submitTimeStr = " | 提交时间：${dateFormat.format(item.submitTime)}"
        binding.tvSubmitInfo.text = "$studentInfo$submitTimeStr"

        // 设置分数标记
        try {
            val scoreText = "${item.score}分"
            // A score of 85 shows "85分", while 0 or -1 hides the badge even though its text is
            // still set. A failure here is only logged, and the rest of the row stays bound.
            holder.setGone(R.id.tv_score_badge, item.score <= 0)
            holder.setText(R.id.tv_score_badge, scoreText)
            Log.d("ViewTheJobAdapter", "设置分数标记: $scoreText, 是否显示: ${item.score > 0}")
        } catch (e: Exception) {
            Log.e("ViewTheJobAdapter", "设置分数标记失败: ${e.message}", e)
        }
    }
}
