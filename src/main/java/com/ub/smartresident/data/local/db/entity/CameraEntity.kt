/*
 * Defines a Room table row that caches one camera of a flat; the composite index on flatId and
 * displayOrder lets queries filter by flat and sort by order without a full table scan.
 */
package com.ub.smartresident.data.local.db.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Кеш камеры.
 * Сложные вложенные массивы (addresses/streams/zentarix/intercoms) храним как JSON строки.
 */
@Entity(
    tableName = "cameras",
    indices = [Index(value = ["flatId", "displayOrder"])],
)
/**
 * updatedAt takes the clock time when the object is constructed, not when Room writes the row.
 */
data class CameraEntity(
    @PrimaryKey val id: String,
    val cameraId: String,
    val flatId: String,
    val name: String,
    val addressesJson: String,
    val streamsJson: String?,
    val zentarixJson: String?,
    val streamMode: String?,
    val streamToWatch: String?,
    val intercomsJson: String?,
    val displayOrder: Long,
    val updatedAt: Long = System.currentTimeMillis(),
)
