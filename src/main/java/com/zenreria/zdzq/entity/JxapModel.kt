/*
 * Holds one record saved through LitePal, with required title, content and time strings, a
 * completion flag whose column defaults to 0, and optional detail.
 */
package com.zenreria.zdzq.entity

import org.litepal.annotation.Column
import org.litepal.crud.LitePalSupport

/**
 * The id is a val that defaults to -1, so it cannot be reassigned after construction.
 */
data class JxapModel(
    val id: Long = -1, //ID
    @Column(nullable = false)
    var title: String = "", //标题
    @Column(nullable = false)
    var content: String = "", //内容
    @Column(nullable = false)
    var time: String = "", //时间
    @Column(defaultValue = "0")
    var isCompleted: Boolean = false,//是否完成
    @Column
    var detail:String = "" //详情
): LitePalSupport()
