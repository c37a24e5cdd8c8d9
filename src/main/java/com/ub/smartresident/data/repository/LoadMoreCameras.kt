/*
 * Loads the camera page after currentPage for a flat, maps it to domain items and reports whether
 * more pages exist. Only exceptions are logged; an HTTP error or empty body returns null silently.
 */
package com.ub.smartresident.data.repository

import com.ub.smartresident.data.model.CameraItem
import com.ub.smartresident.data.repository.mapper.toCameraDomainDirect

import timber.log.Timber

internal suspend fun DashboardRepository.loadMoreCameras(
    currentPage: Int,
    flatId: String,
): LoadMoreResult<CameraItem>? {
    return try {
        val response = api.getCamerasByFlat(flatId, page = currentPage + 1, size = DashboardRepository.CAMERAS_PAGE_SIZE)
        if (!response.isSuccessful) return null
        val pageDto = response.body() ?: return null
        val items = pageDto.content.toCameraDomainDirect()
        // Page 0 of 2 gives true, since 1 < 2.
        LoadMoreResult(items, pageDto.number + 1 < pageDto.totalPages)
    } catch (e: Exception) {
        Timber.w(e, "loadMoreCameras failed for flatId=$flatId")
        null
    }
}
