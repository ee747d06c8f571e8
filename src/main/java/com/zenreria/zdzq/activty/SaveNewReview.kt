/*
 * Inserts a new review on the IO dispatcher and reports success as a Boolean, logging the assigned
 * id.
 */
package com.zenreria.zdzq.activty

import android.util.Log
import com.zenreria.zdzq.entity.HomeworkReview
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SaveNewReview(review: HomeworkReview): Boolean = withContext(Dispatchers.IO) {
    try {
        val saved = review.save()
        if (saved) {
            Log.d("HomeworkReview", "保存成功，记录ID：${review.id}")
        }
        saved
    } catch (e: Exception) {
        Log.e("HomeworkReview", "保存新记录失败: ${e.message}", e)
        false
    }
}
