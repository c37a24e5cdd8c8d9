/*
 * Reads and writes the access points cached per flat and category, plus a page-info row keyed by
 * its own string id. The blocking methods must run off the main thread. The Flow methods re-emit
 * whenever the access_points table changes.
 */
package com.ub.smartresident.data.local.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ub.smartresident.data.local.db.entity.AccessPointEntity
import com.ub.smartresident.data.local.db.entity.AccessPointPageInfoEntity
import kotlinx.coroutines.flow.Flow

/**
 * Prístupové body per byt a kategóriu.
 */
@Dao
interface AccessPointDao {
    @Query("SELECT * FROM access_points WHERE flatId = :flatId AND category = :category ORDER BY displayOrder")
    fun getByFlatAndCategory(flatId: String, category: String): List<AccessPointEntity>

    @Query("SELECT * FROM access_points WHERE flatId = :flatId AND category = :category ORDER BY displayOrder")
    fun observeByFlatAndCategory(flatId: String, category: String): Flow<List<AccessPointEntity>>

    /**
     * REPLACE matches on id alone, so an incoming id overwrites the stored row even if it was
     * saved under another flat or category. Rows missing from the list stay unless
     * deleteByFlatAndCategory runs first.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(items: List<AccessPointEntity>)

    @Query("DELETE FROM access_points WHERE flatId = :flatId AND category = :category")
    fun deleteByFlatAndCategory(flatId: String, category: String)

    /**
     * Returns 0 when nothing is cached for the pair.
     */
    @Query("SELECT count(*) FROM access_points WHERE flatId = :flatId AND category = :category")
    fun countByFlatAndCategory(flatId: String, category: String): Int

    @Query("SELECT * FROM access_point_page_info WHERE id = :id")
    fun getPageInfo(id: String): AccessPointPageInfoEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun setPageInfo(info: AccessPointPageInfoEntity)

    @Query("DELETE FROM access_point_page_info WHERE id = :id")
    fun deletePageInfo(id: String)

    /**
     * Every flat's and category's access points, as a Flow.
     */
    @Query("SELECT * FROM access_points ORDER BY displayOrder")
    fun getAll(): Flow<List<AccessPointEntity>>
}
