package com.zenreria.zdzq.entity

/**
 * title: 教研资源
 *
 */
data class TeachingResourceModel(
    val id: String,
    val title: String,
    val description: String,
    val imageUrl: String = ""
)
