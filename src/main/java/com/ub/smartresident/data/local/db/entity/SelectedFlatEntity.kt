/*
 * Holds the selected partId; id defaults to 1, so rows built without an id share one key.
 */
package com.ub.smartresident.data.local.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "selected_flat")
data class SelectedFlatEntity(
    @PrimaryKey val id: Int = 1,
    val partId: String
)
