/*
 * Caches exported camera video clips, which are inserted, updated and deleted by exportId. Each
 * Flow re-emits on any change to video_clips. Every query except observeByCamera keeps only rows
 * whose status is the literal 'READY', so status strings must match it exactly. Lists come newest
 * first by startTime, while deleteOlderThan removes rows by createdAt and returns how many it
 * deleted.
 */
package com.ub.smartresident.data.local.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ub.smartresident.data.local.db.entity.VideoClipEntity
import kotlinx.coroutines.flow.Flow

/**
 * Videoklipy z kamier.
 */
@Dao
interface VideoClipDao {

    /** Videoklipy pre kameru (vrátane in-progress). */
    @Query("SELECT * FROM video_clips WHERE cameraId = :cameraId ORDER BY startTime DESC")
    fun observeByCamera(cameraId: String): Flow<List<VideoClipEntity>>

    /** Len |ready| videoklipy. */
    @Query("SELECT * FROM video_clips WHERE cameraId = :cameraId AND status = 'READY' ORDER BY startTime DESC")
    fun observeReadyByCamera(cameraId: String): Flow<List<VideoClipEntity>>

    /** Synchrónne načítanie pre kameru. */
    @Query("SELECT * FROM video_clips WHERE cameraId = :cameraId AND status = 'READY' ORDER BY startTime DESC")
    fun getByCamera(cameraId: String): List<VideoClipEntity>

    /**
     * On a key conflict the whole row is replaced with this entity, not merged.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: VideoClipEntity)

    /**
     * Removes every row with this exportId, whatever its status.
     */
    @Query("DELETE FROM video_clips WHERE exportId = :exportId")
    fun deleteByExportId(exportId: String)

    /** Update metadata exportu. */
    @Query("UPDATE video_clips SET status = :status, videoUrl = :videoUrl, previewUrl = :previewUrl, fileSizeBytes = :fileSizeBytes, durationSec = :durationSec WHERE exportId = :exportId")
    fun updateMetadata(exportId: String, status: String, videoUrl: String?, previewUrl: String?, fileSizeBytes: Long, durationSec: Long)

    /** Vyčisti videoklipy staršie ako zadaný čas. */
    @Query("DELETE FROM video_clips WHERE createdAt < :thresholdMs")
    fun deleteOlderThan(thresholdMs: Long): Int

    /** Počet videoklipov pre kameru. */
    @Query("SELECT count(*) FROM video_clips WHERE cameraId = :cameraId AND status = 'READY'")
    fun countByCamera(cameraId: String): Int
}
