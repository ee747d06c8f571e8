package com.zenreria.zdzq.entity

import org.litepal.annotation.Column
import org.litepal.crud.LitePalSupport

/**
 * student model
 *
 */
data class StudentModel(
    @Column(nullable = false)
    var id: Long = 0,

    @Column(nullable = false)
    var number: String = "",

    @Column(nullable = false)
    var name: String = "",

    @Column(nullable = false)
    var studentId: String = "",

    @Column(nullable = false)
    var seatNumber: String = "",

    // 性别
    @Column(defaultValue = "0")
    var gender: Int = 0,

    @Column(nullable = false)
    var classTitle: String = ""
) :
    LitePalSupport()
