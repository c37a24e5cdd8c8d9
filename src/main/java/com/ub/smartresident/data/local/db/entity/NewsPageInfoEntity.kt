/*
 * Keeps one paging row per flatId, with the current page and the total count.
 */
package com.ub.smartresident.data.local.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "news_page_info")
data class NewsPageInfoEntity(
    @PrimaryKey val flatId: String,
    val currentPage: Int,
    val totalCount: Int
)
