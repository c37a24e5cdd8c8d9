/*
 * Requests page zero of a flat's access points in one category, maps them to entities, and swaps
 * them into the cache in a single transaction together with page metadata. The Boolean result
 * tells the caller whether the cache was replaced.
 */
package com.ub.smartresident.data.repository

import androidx.room.withTransaction

import com.ub.smartresident.data.local.db.entity.AccessPointPageInfoEntity
import com.ub.smartresident.data.repository.mapper.toAccessPointEntities

import timber.log.Timber

/**
 * Fetches access points for a flat+category from the API and caches the first page into Room.
 * Errors are logged and reported as false.
 */
internal suspend fun refreshAccessPointsAndStore(
    repository: DashboardRepository,
    flatId: String,
    category: String,
): Boolean {
    return try {
        val response = repository.api.getAccessPointsByFlat(
            flatId = flatId,
            category = category,
            page = 0,
            size = DashboardRepository.ACCESS_POINTS_PAGE_SIZE,
        )
        // An HTTP error or a null body returns false before the database is touched, so the cached
        // rows stay as they were.
        if (!response.isSuccessful) return false
        val body = response.body() ?: return false

        val entities = body.content.toAccessPointEntities(
            flatId = flatId,
            category = category,
            page = 0,
            size = DashboardRepository.ACCESS_POINTS_PAGE_SIZE,
        )

        // The delete, the insert and the page-info write commit together, so a failure partway
        // rolls back all three and the old rows remain.
        repository.db.withTransaction {
            // Replace existing cache for this flat+category on the first page
            repository.accessPointDao.deleteByFlatAndCategory(flatId, category)
            repository.accessPointDao.insertAll(entities)

            // The id joins flat and category, e.g. flat "12" with category "door" gives "12:door",
            // so each pair gets its own id.
            repository.accessPointDao.setPageInfo(
                AccessPointPageInfoEntity(
                    id = "$flatId:$category",
                    flatId = flatId,
                    category = category,
                    currentPage = body.number,
                    totalCount = body.totalElements,
                )
            )
        }
        true
    } catch (e: Exception) {
        Timber.w(e, "refreshAccessPoints failed for flatId=$flatId category=$category")
        false
    }
}
