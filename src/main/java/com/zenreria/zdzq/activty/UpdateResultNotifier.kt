/*
 * Reports the outcome of updating an existing review on the main thread, following the same event,
 * toast and finish sequence as the save path but with an update message; a false result leaves the
 * activity open so the user can retry.
 */
package com.zenreria.zdzq.activty

import android.util.Log
import android.widget.Toast
import event.HomeworkUpdateEvent
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

suspend fun UpdateResultNotifier(updated: Boolean, activity: HomeworkReviewActivity) {
    withContext(Dispatchers.Main) {
        if (updated) {
            val updateEvent = HomeworkUpdateEvent(
                message = "更新作业: ${activity.getHomeworkTitle()}, 学生: ${activity.getStudentName()}"
            )
            // The event's timestamp is turned into a Date only for the debug log.
            Log.d("HomeworkReview", "发送更新事件: ${updateEvent.message}, 时间: ${Date(updateEvent.timestamp)}")
            EventBus.getDefault().post(updateEvent)

            Toast.makeText(activity, "更新成功", Toast.LENGTH_SHORT).show()
            activity.finish()
        } else {
            Toast.makeText(activity, "更新失败，请重试", Toast.LENGTH_SHORT).show()
        }
    }
}
