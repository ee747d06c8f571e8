/*
 * Shows a short toast that the original homework record is missing, switching to the main
 * dispatcher first.
 */
package com.zenreria.zdzq.activty

import android.widget.Toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun NotFoundToast(activity: HomeworkReviewActivity) {
    withContext(Dispatchers.Main) {
        Toast.makeText(activity, "未找到原始作业记录，无法更新", Toast.LENGTH_SHORT).show()
    }
}
