package com.zenreria.zdzq.entity

import org.litepal.crud.LitePalSupport

/**
 * 网课视频
 *
 */
data class Video(
    val id: Int = 0,
    val title: String = "",
    val image: String = "",
    val url: String = "",
    val time: String = "",
    val type: String = "",
    val bofaliang: String = "",
    val headImg: String = ""
) : LitePalSupport()
