/*
 * Caches company data per companyId, with parts and buildings held as JSON strings and updatedAt
 * defaulting to the construction time.
 */
package com.ub.smartresident.data.local.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "resident_flat_data")
data class ResidentFlatEntity(
    @PrimaryKey val companyId: String,
    val companyName: String,
    val partsJson: String,
    val buildingsJson: String,
    val updatedAt: Long = System.currentTimeMillis()
)
