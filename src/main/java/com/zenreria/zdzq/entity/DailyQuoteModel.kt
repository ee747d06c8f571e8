package com.zenreria.zdzq.entity

/**
 * 每日一言
 */
data class DailyQuoteModel(
    val id: String,
    val title: String,
    val content: String,
    val author: String = "",  // 作者
    val date: String = "",    // 日期
    var imageUrl: String = "", // 图片地址
    val likes: Int = 0        // 喜欢数量
)
