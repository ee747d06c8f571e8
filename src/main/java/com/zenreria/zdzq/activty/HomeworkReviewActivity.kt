package com.zenreria.zdzq.activty

import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.util.CursorToObjectMapper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenreria.zdzq.adapter.StudentSelectionAdapter
import com.zenreria.zdzq.entity.HomeworkReview
import com.zenreria.zdzq.entity.StudentModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.litepal.LitePal

class HomeworkReviewActivity : AppCompatActivity() {

// 通过ID查询批改记录
private fun fetchHomeworkReviewById(id: Long) {
    lifecycleScope.launch {
        try {
            val review = withContext(Dispatchers.IO) {
                // The lookup runs on the IO dispatcher; a missing id yields null rather than an
                // exception.
                LitePal.find(HomeworkReview::class.java, id)
            }
            
            if (review != null) {
                withContext(Dispatchers.Main) {
                    showReviewRecord(review)
                }
            } else {
                withContext(Dispatchers.Main) {
                    showRecordNotFound()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            withContext(Dispatchers.Main) {
                showQueryError(e)
            }
        }
    }
}

// 显示批改记录（找到记录时）
private fun showReviewRecord(review: HomeworkReview) {
    Log.d("HomeworkReview", "找到记录: ${review.id}, ${review.homeworkTitle}, ${review.studentName}")
    
    homeworkTitle = review.homeworkTitle
    studentName = review.studentName
    seatNumber = review.seatNumber
    submitTime = review.submitTime
    imagePath = review.homeworkImagePath
    classTitle = review.classTitle
    
    // 从标题中取出科目，取不到时默认为语文作业
    val possibleSubject = homeworkTitle.split(" - ").firstOrNull() ?: "语文作业"
    // The subject changes only when the part before the first " - " contains "作业"; otherwise the
    // earlier value stays. A title without " - " is tested as a whole.
    if (possibleSubject.contains("作业")) {
        subject = possibleSubject
    }
                // 将记录数据绑定到视图
            bindReviewToViews(review)
}

// 显示无找到记录的消息
private fun showRecordNotFound() {
    Log.e("HomeworkReview", "未找到对应的批改记录")
    Toast.makeText(this, "未找到作业批改记录", Toast.LENGTH_SHORT).show()
    finish() // 关闭当前Activity
}

// 显示查询错误信息
private fun showQueryError(e: Exception) {
    Log.e("HomeworkReview", "查询失败: ${e.message}")
    // 显示错误提示
    Toast.makeText(this, "查询失败: ${e.message}", Toast.LENGTH_SHORT).show()
    finish() // 关闭当前Activity
}

// 获取去重的班级列表
private fun loadDistinctClasses(): List<StudentModel> {
    // GROUP BY gives one row per class; only classTitle from each row is used later.
    val cursor = LitePal.findBySQL("SELECT * FROM studentmodel GROUP BY classtitle")
    // A null or empty cursor yields an empty list, which the dialog reports as "no class data".
    return if (cursor != null && cursor.count > 0) {
        CursorToObjectMapper.mapCursor(cursor, StudentModel::class)
    } else {
        emptyList()
    }
}

// 填充班级选择对话框
private fun populateClassListDialog(students: List<StudentModel>, classAdapter: ClassListAdapter, activity: HomeworkReviewActivity, dialog: AlertDialog) {
    if (students.isNotEmpty()) {
        val list = students.map { it.classTitle }
        classAdapter.J(list)
        classAdapter.M { adapter, view, position ->
            onClassItemSelected(activity, list, dialog, adapter, view, position)
        }
    } else {
        Toast.makeText(activity, "暂无班级数据", Toast.LENGTH_SHORT).show()
    }
}

// 处理班级项选中事件
private fun onClassItemSelected(activity: HomeworkReviewActivity, list: List<String>, dialog: AlertDialog, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    activity.classTitle = list[position]
    activity.binding.tvClassName.text = activity.classTitle
    dialog.dismiss()
}

// 获取指定班级的学生列表
private fun loadStudentsByClass(activity: HomeworkReviewActivity): List<StudentModel> {
    // "未选择班级" means no class has been chosen, so no query runs and the student dialog shows a
    // toast and closes.
    return if (activity.classTitle != "未选择班级") {
        LitePal.where("classTitle = ?", activity.classTitle).order("number").find(StudentModel::class.java)
    } else {
        emptyList()
    }
}

// 填充学生选择对话框
private fun populateStudentListDialog(students: List<StudentModel>, studentAdapter: StudentSelectionAdapter, activity: HomeworkReviewActivity, dialog: AlertDialog) {
    if (students.isNotEmpty()) {
        studentAdapter.J(students)
        studentAdapter.M { adapter, view, position ->
            onStudentItemSelected(students, activity, dialog, adapter, view, position)
        }
    } else {
        Toast.makeText(activity, "未找到班级 ${activity.classTitle} 的学生信息", Toast.LENGTH_SHORT).show()
        dialog.dismiss()
    }
}

// 处理学生项选中事件
private fun onStudentItemSelected(students: List<StudentModel>, activity: HomeworkReviewActivity, dialog: AlertDialog, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    // The position indexes the same list given to the adapter, kept in "number" order.
    val selectedStudent = students[position]
    activity.selectedStudent = selectedStudent
    activity.studentName = selectedStudent.name
    activity.seatNumber = selectedStudent.seatNumber
    activity.refreshSeatInfoFromField()
    dialog.dismiss()
}
}
