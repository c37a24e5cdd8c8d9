/*
 * Caches the device aliases offered for each flat, read in sortOrder either once or as a Flow that
 * re-emits when the table changes.
 */
package com.ub.smartresident.data.local.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ub.smartresident.data.local.db.entity.AvailableDeviceAliasEntity
import kotlinx.coroutines.flow.Flow

/**
 * Dostupné názvy zariadení.
 */
@Dao
interface AvailableDeviceAliasDao {
    @Query("SELECT * FROM available_device_alias WHERE flatId = :flatId ORDER BY sortOrder")
    fun getByFlat(flatId: String): List<AvailableDeviceAliasEntity>

    @Query("SELECT * FROM available_device_alias WHERE flatId = :flatId ORDER BY sortOrder")
    fun observeByFlat(flatId: String): Flow<List<AvailableDeviceAliasEntity>>

    /**
     * REPLACE overwrites by id. Older aliases for the flat remain until deleteByFlat removes them.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(items: List<AvailableDeviceAliasEntity>)

    @Query("DELETE FROM available_device_alias WHERE flatId = :flatId")
    fun deleteByFlat(flatId: String)
}
