package com.zenreria.zdzq.entity

/**
 * 作业批改记录统计数据类
 */
data class HomeworkReviewCount(
    val homeworkTitle: String = "",
    val count: Int = 0
)
