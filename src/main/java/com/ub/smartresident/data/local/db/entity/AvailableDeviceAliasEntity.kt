package com.ub.smartresident.data.local.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** Dostupné názvy zariadení. */
@Entity(tableName = "available_device_alias")
data class AvailableDeviceAliasEntity(
    @PrimaryKey val id: String,
    val flatId: String,
    val alias: String,
    val sortOrder: Int,
    val updatedAt: Long = System.currentTimeMillis()
)
