/*
 * Reports the outcome of saving a new review on the main thread: on success it broadcasts a
 * HomeworkUpdateEvent naming the homework and student, toasts and closes the activity; on failure
 * it only toasts and leaves the screen open for a retry.
 */
package com.zenreria.zdzq.activty

import android.util.Log
import android.widget.Toast
import event.HomeworkUpdateEvent
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

suspend fun SaveResultNotifier(saved: Boolean, activity: HomeworkReviewActivity) {
    withContext(Dispatchers.Main) {
        if (saved) {
            val updateEvent = HomeworkUpdateEvent(
                message = "新增作业: ${activity.getHomeworkTitle()}, 学生: ${activity.getStudentName()}"
            )
            Log.d("HomeworkReview", "发送更新事件: ${updateEvent.message}, 时间: ${Date(updateEvent.timestamp)}")
            // The event is posted before finish, so subscribers can refresh while this screen
            // closes.
            EventBus.getDefault().post(updateEvent)

            Toast.makeText(activity, "保存成功", Toast.LENGTH_SHORT).show()
            activity.finish()
        } else {
            Toast.makeText(activity, "保存失败，请重试", Toast.LENGTH_SHORT).show()
        }
    }
}
