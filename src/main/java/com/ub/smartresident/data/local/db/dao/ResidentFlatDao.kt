/*
 * Caches the resident's flats and the single selected-flat row.
 */
package com.ub.smartresident.data.local.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ub.smartresident.data.local.db.entity.ResidentFlatEntity
import com.ub.smartresident.data.local.db.entity.SelectedFlatEntity

@Dao
interface ResidentFlatDao {
    @Query("SELECT * FROM resident_flat_data ORDER BY companyName")
    fun getAll(): List<ResidentFlatEntity>

    /**
     * The selection is a single row with id 1, the default id of SelectedFlatEntity.
     */
    @Query("SELECT * FROM selected_flat WHERE id = 1 LIMIT 1")
    fun getSelected(): SelectedFlatEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(flats: List<ResidentFlatEntity>)

    /**
     * Does not clear selected_flat. Call clearSelected as well, or the selection can point at
     * flats that were removed.
     */
    @Query("DELETE FROM resident_flat_data")
    fun deleteAll()

    /**
     * REPLACE overwrites the current selection when the new row has the same id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun setSelected(selected: SelectedFlatEntity)

    @Query("DELETE FROM selected_flat")
    fun clearSelected()
}
