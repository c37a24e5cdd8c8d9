/*
 * Caches cameras per flat, ordered by displayOrder, with a page-info row per flat kept alongside.
 * The Flow methods re-emit whenever the cameras table changes. The other methods block, so they
 * belong off the main thread.
 */
package com.ub.smartresident.data.local.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ub.smartresident.data.local.db.entity.CameraEntity
import com.ub.smartresident.data.local.db.entity.CameraPageInfoEntity
import kotlinx.coroutines.flow.Flow

/**
 * Kamery per byt.
 */
@Dao
interface CameraDao {
    @Query("SELECT * FROM cameras WHERE flatId = :flatId ORDER BY displayOrder")
    fun getByFlat(flatId: String): List<CameraEntity>

    @Query("SELECT * FROM cameras WHERE flatId = :flatId ORDER BY displayOrder")
    fun observeByFlat(flatId: String): Flow<List<CameraEntity>>

    /**
     * Searches across all flats. If several rows share cameraId, LIMIT 1 returns only one of them,
     * and the result is null when none match.
     */
    @Query("SELECT * FROM cameras WHERE cameraId = :cameraId LIMIT 1")
    fun getByCameraId(cameraId: String): CameraEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(cameras: List<CameraEntity>)

    /**
     * Leaves camera_page_info untouched; deletePageInfo clears that separately.
     */
    @Query("DELETE FROM cameras WHERE flatId = :flatId")
    fun deleteByFlat(flatId: String)

    @Query("SELECT count(*) FROM cameras WHERE flatId = :flatId")
    fun countByFlat(flatId: String): Int

    @Query("SELECT * FROM camera_page_info WHERE flatId = :flatId")
    fun getPageInfo(flatId: String): CameraPageInfoEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun setPageInfo(info: CameraPageInfoEntity)

    @Query("DELETE FROM camera_page_info WHERE flatId = :flatId")
    fun deletePageInfo(flatId: String)

    /**
     * Every flat's cameras, as a Flow.
     */
    @Query("SELECT * FROM cameras ORDER BY displayOrder")
    fun getAll(): Flow<List<CameraEntity>>
}
