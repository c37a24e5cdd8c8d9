package com.ub.smartresident.data.local.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** Prístupové body. */
@Entity(tableName = "access_points")
data class AccessPointEntity(
    @PrimaryKey val id: String,
    val panelId: String,
    val flatId: String,
    val category: String,
    val lockNumber: Int,
    val name: String,
    val isPermanentlyOpen: Boolean,
    val panelName: String,
    val addressesJson: String,
    val cameraId: String?,
    val displayOrder: Long,
    val updatedAt: Long = System.currentTimeMillis()
)
