package com.ub.smartresident.data.local.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** Info o stránkovaní prístupových bodov. */
@Entity(tableName = "access_point_page_info")
data class AccessPointPageInfoEntity(
    @PrimaryKey val id: String,
    val flatId: String,
    val category: String,
    val currentPage: Int,
    val totalCount: Int
)
