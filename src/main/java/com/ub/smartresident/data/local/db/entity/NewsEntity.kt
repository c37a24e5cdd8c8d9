/*
 * Stores one news item per row of the Room table news, keyed by id, with a separate newsId, the
 * owning flatId, and optional banner and deeplink fields.
 */
package com.ub.smartresident.data.local.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "news")
data class NewsEntity(
    @PrimaryKey val id: String,
    val newsId: String,
    val flatId: String,
    val theme: String,
    val message: String?,
    val imageUrl: String?,
    val createdBy: String?,
    val createdAt: Long,
    val updatedAt: Long?,
    val isBanner: Boolean = false,
    val deeplink: String? = null,
    val deeplinkText: String? = null
)
