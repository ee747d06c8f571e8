/*
 * Shows a short invalid-record toast on the main dispatcher, so coroutines on IO threads can call
 * it.
 */
package com.zenreria.zdzq.activty

import android.widget.Toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun InvalidRecordToast(activity: HomeworkReviewActivity) {
    withContext(Dispatchers.Main) {
        Toast.makeText(activity, "无效的作业记录", Toast.LENGTH_SHORT).show()
    }
}
