package com.zenreria.zdzq.entity

import java.io.Serializable
import java.util.Date

import org.litepal.annotation.Column
import org.litepal.crud.LitePalSupport

/**
 * 作业批改表 - 存储每个学生作业的分数和评语
 */
data class HomeworkReview(
    /**
     * 记录ID
     */
    @Column(nullable = false)
    var id: Long = 0,
    
    /**
     * 作业标题
     */
    @Column(nullable = false)
    var homeworkTitle: String = "",
    
    /**
     * 学生姓名
     */
    @Column(nullable = false)
    var studentName: String = "",
    
    /**
     * 学生座号
     */
    @Column(nullable = false)
    var seatNumber: String = "",
    
    /**
     * 提交时间
     */
    @Column(nullable = false)
    var submitTime: Date = Date(),
    
    /**
     * 作业分数
     */
    @Column(nullable = false)
    var score: Int = 0,
    
    /**
     * 作业评语
     */
    @Column(nullable = true)
    var comment: String = "",
    
    /**
     * 作业图片路径
     */
    @Column(nullable = true)
    var homeworkImagePath: String = "",
    
    /**
     * 批改时间
     */
    @Column(nullable = false)
    var reviewTime: Date = Date(),
    
    /**
     * 班级信息
     */
    @Column(nullable = true)
    var classTitle: String = ""
) : LitePalSupport(), Serializable
