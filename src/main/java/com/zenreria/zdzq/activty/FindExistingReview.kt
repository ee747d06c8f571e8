/*
 * Loads the HomeworkReview row with the given id on the IO dispatcher, returning null when none
 * exists.
 */
package com.zenreria.zdzq.activty

import com.zenreria.zdzq.entity.HomeworkReview
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.litepal.LitePal

suspend fun FindExistingReview(recordId: Long): HomeworkReview? = withContext(Dispatchers.IO) {
    LitePal.find(HomeworkReview::class.java, recordId)
}
