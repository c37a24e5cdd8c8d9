package com.ub.smartresident.data.local.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Служебные поля пагинации списка камер квартиры (currentPage/totalCount).
 */
@Entity(tableName = "camera_page_info")
data class CameraPageInfoEntity(
    @PrimaryKey val flatId: String,
    val currentPage: Int,
    val totalCount: Int,
)
