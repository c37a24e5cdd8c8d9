/*
 * Stores a BLE key row per flat and toggles its two flags in place.
 */
package com.ub.smartresident.data.local.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ub.smartresident.data.local.db.entity.BleKeyEntity
import kotlinx.coroutines.flow.Flow

/**
 * BLE kľúč a nastavenie.
 */
@Dao
interface BleKeyDao {
    /**
     * Returns null when no key is stored for the flat.
     */
    @Query("SELECT * FROM ble_keys WHERE flatId = :flatId")
    fun getByFlat(flatId: String): BleKeyEntity?

    @Query("SELECT * FROM ble_keys WHERE flatId = :flatId")
    fun observeByFlat(flatId: String): Flow<BleKeyEntity?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: BleKeyEntity)

    @Query("DELETE FROM ble_keys WHERE flatId = :flatId")
    fun deleteByFlat(flatId: String)

    /**
     * Both updates change existing rows only. If no key is stored for the flat they affect nothing
     * and create no row, so insert must come first.
     */
    @Query("UPDATE ble_keys SET bleKeyEnabled = :enabled WHERE flatId = :flatId")
    fun setEnabled(flatId: String, enabled: Boolean)

    @Query("UPDATE ble_keys SET handsFreeMode = :handsFree WHERE flatId = :flatId")
    fun setMode(flatId: String, handsFree: Boolean)

    /**
     * The user's key, whichever flat it was stored for; null while none is stored.
     */
    @Query("SELECT * FROM ble_keys LIMIT 1")
    fun getPersonalBleKey(): Flow<BleKeyEntity?>
}
