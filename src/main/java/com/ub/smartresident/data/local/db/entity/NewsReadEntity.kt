/*
 * Marks a news item read by newsId; readAt defaults to the construction time in milliseconds.
 */
package com.ub.smartresident.data.local.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "news_read")
data class NewsReadEntity(
    @PrimaryKey val newsId: String,
    val readAt: Long = System.currentTimeMillis()
)
