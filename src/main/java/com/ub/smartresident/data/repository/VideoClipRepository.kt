package com.ub.smartresident.data.repository

import com.zentarix.sdk.network.data.v5.ExportedRecord
import com.ub.smartresident.data.local.db.dao.VideoClipDao
import com.ub.smartresident.data.local.db.entity.VideoClipEntity
import com.ub.smartresident.data.model.VideoClip
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import timber.log.Timber

/**
 * Репозиторий видеоклипов.
 *
 * Ответственность:
 * 1. Сохранять ссылки на видео в локальную БД
 * 2. Предоставлять список видео
 * 3. При сохранении нового видео — заодно удалять просроченные (>10 дней)
 *
 * Мы храним только ссылки (exportId + videoUrl) — не сами файлы.
 */
class VideoClipRepository(
    private val videoClipDao: VideoClipDao
) {

    /**
     * Observe — Flow список видео камеры.
     */
    fun observeClips(cameraId: String): Flow<List<VideoClip>> {
        return videoClipDao.observeByCamera(cameraId)
            .map { entities -> entities.map { it.toDomain() } }
    }

    /**
     * Observe только READY видео.
     */
    fun observeReadyClips(cameraId: String): Flow<List<VideoClip>> {
        return videoClipDao.observeReadyByCamera(cameraId)
            .map { entities -> entities.map { it.toDomain() } }
    }

    /**
     * Получить все видео камеры (suspend).
     */
    suspend fun getClips(cameraId: String): List<VideoClip> {
        return withContext(Dispatchers.IO) {
            videoClipDao.getByCamera(cameraId).map { it.toDomain() }
        }
    }

    /**
     * Сохранить новое видео.
     *
     * @param cameraId  идентификатор камеры
     * @param exportId  id экспорта из Zentarix API
     * @param startTime начало периода съёмки (unix ms)
     * @param endTime   конец периода съёмки (unix ms)
     *
     * Перед записью удаляет просроченные видео (>10 дней).
     */
    suspend fun saveClip(
        cameraId: String,
        exportId: String,
        startTime: Long,
        endTime: Long
    ) {
        withContext(Dispatchers.IO) {
            // Чистим просроченное при каждом сохранении
            deleteExpiredClips()

            videoClipDao.insert(
                VideoClipEntity(
                    exportId = exportId,
                    cameraId = cameraId,
                    startTime = startTime,
                    endTime = endTime,
                    createdAt = System.currentTimeMillis()
                )
            )
        }
    }

    /**
     * Обновить метаданные видео.
     * Сохраняет статус, url, превью, размер и длительность в БД.
     */
    internal suspend fun updateClipMetadata(record: ExportedRecord) {
        withContext(Dispatchers.IO) {
            // Whole seconds, truncated toward zero: a 90,500 ms span gives 90. An end before the
            // start would give a negative span, so it is clamped to 0.
            val duration = ((record.endTimeMillis - record.startTimeMillis) / 1000L)
                .coerceAtLeast(0L)
            videoClipDao.updateMetadata(
                exportId = record.id,
                status = record.status.name,
                videoUrl = record.videoUrl,
                previewUrl = record.previewUrl,
                fileSizeBytes = record.fileSizeInBytes,
                durationSec = duration
            )
        }
    }

    /**
     * Удалить видео, которые старше [MAX_TTL_DAYS] дней.
     *
     * Вызывается при каждом [saveClip].
     */
    suspend fun deleteExpiredClips(): Int {
        return withContext(Dispatchers.IO) {
            // Cutoff is now minus the TTL in milliseconds: 10 days gives 10 × 86,400,000 =
            // 864,000,000 ms before the current time. Long operands keep the product from
            // overflowing Int.
            val expiredBefore = System.currentTimeMillis() - (MAX_TTL_DAYS * 24 * 3600 * 1000L)
            val deletedCount = videoClipDao.deleteOlderThan(expiredBefore)
            // Logs only when rows were actually removed; the count is returned either way.
            if (deletedCount > 0) {
                Timber.d("deleteExpiredClips: removed $deletedCount clips older than $MAX_TTL_DAYS days")
            }
            deletedCount
        }
    }

    /**
     * Удалить конкретное видео.
     */
    suspend fun deleteClip(exportId: String) {
        withContext(Dispatchers.IO) {
            videoClipDao.deleteByExportId(exportId)
        }
    }

    // --- Mapper ---

    private fun VideoClipEntity.toDomain() = VideoClip(
        exportId = exportId,
        cameraId = cameraId,
        startTime = startTime,
        endTime = endTime,
        createdAt = createdAt,
        status = status,
        videoUrl = videoUrl,
        previewUrl = previewUrl,
        fileSizeBytes = fileSizeBytes,
        durationSec = durationSec
    )

    companion object {
        /**
         * Срок хранения видео в локальной БД (в днях).
         */
        const val MAX_TTL_DAYS = 10L
    }
}
