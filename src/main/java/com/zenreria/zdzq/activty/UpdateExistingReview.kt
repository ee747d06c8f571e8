/*
 * Writes the review's fields onto the stored row with the given id on the IO dispatcher.
 */
package com.zenreria.zdzq.activty

import android.util.Log
import com.zenreria.zdzq.entity.HomeworkReview
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun UpdateExistingReview(review: HomeworkReview, recordId: Long): Boolean = withContext(Dispatchers.IO) {
    try {
        val updatedCount = review.update(recordId)
        Log.d("HomeworkReview", "更新结果: $updatedCount")
        // Success means at least one row changed; zero rows, for example from an unknown id, or
        // any exception yields false.
        updatedCount > 0
    } catch (e: Exception) {
        Log.e("HomeworkReview", "更新失败: ${e.message}", e)
        false
    }
}
