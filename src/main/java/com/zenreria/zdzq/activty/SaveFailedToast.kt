/*
 * Shows a short save-failure toast with the exception's message on the main dispatcher; a null
 * message prints as null.
 */
package com.zenreria.zdzq.activty

import android.widget.Toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SaveFailedToast(activity: HomeworkReviewActivity, e: Exception) {
    withContext(Dispatchers.Main) {
        Toast.makeText(activity, "保存失败: ${e.message}", Toast.LENGTH_SHORT).show()
    }
}
