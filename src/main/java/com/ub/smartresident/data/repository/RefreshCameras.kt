/*
 * Does the same for cameras at flat level. It fetches page zero for the flat, maps it, and writes
 * it over the flat's cached cameras in one transaction, recording page metadata alongside.
 */
package com.ub.smartresident.data.repository

import androidx.room.withTransaction

import com.ub.smartresident.data.local.db.entity.CameraPageInfoEntity
import com.ub.smartresident.data.repository.mapper.toCameraEntities

import timber.log.Timber

/**
 * Fetches cameras for a flat from the API and caches the first page into Room.
 * Errors are logged and reported as false.
 */
internal suspend fun refreshCamerasAndStore(repository: DashboardRepository, flatId: String): Boolean {
    return try {
        val response = repository.api.getCamerasByFlat(
            flatId = flatId,
            page = 0,
            size = DashboardRepository.CAMERAS_PAGE_SIZE,
        )
        if (!response.isSuccessful) return false
        // A failed response or a null body exits before the transaction and leaves the cached
        // cameras untouched.
        val body = response.body() ?: return false

        val entities = body.content.toCameraEntities(
            flatId = flatId,
            page = 0,
            size = DashboardRepository.CAMERAS_PAGE_SIZE,
        )

        repository.db.withTransaction {
            // Old rows are removed first so that cameras absent from the new page do not linger.
            repository.cameraDao.deleteByFlat(flatId)
            repository.cameraDao.insertAll(entities)
            // No composite id is built here because the page info carries only the flat, not a
            // category.
            repository.cameraDao.setPageInfo(
                CameraPageInfoEntity(
                    flatId = flatId,
                    currentPage = body.number,
                    totalCount = body.totalElements,
                )
            )
        }
        true
    } catch (e: Exception) {
        Timber.w(e, "refreshCameras failed for flatId=$flatId")
        false
    }
}
