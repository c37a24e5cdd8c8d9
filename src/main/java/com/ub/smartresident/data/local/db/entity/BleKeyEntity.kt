package com.ub.smartresident.data.local.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Кеш BLE-ключа квартиры.
 */
@Entity(tableName = "ble_keys")
data class BleKeyEntity(
    @PrimaryKey val flatId: String,
    val keyId: String,
    val vendorType: String,
    val aesKey: String,
    val config: String,
    val enabled: Boolean = false,
    val handsFree: Boolean = true,
    val createdAt: Long = System.currentTimeMillis(),
)
