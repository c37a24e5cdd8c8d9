/*
 * Requests the page after currentPage of a flat's access points in one category and maps them to
 * domain items. It also reports whether more pages follow, and returns null on any failure.
 */
package com.ub.smartresident.data.repository

import com.ub.smartresident.data.model.AccessPointItem
import com.ub.smartresident.data.repository.mapper.toAccessPointDomainDirect

import timber.log.Timber

internal suspend fun DashboardRepository.loadMoreAccessPoints(
    currentPage: Int,
    flatId: String,
    category: String,
): LoadMoreResult<AccessPointItem>? {
    return try {
        val response = api.getAccessPointsByFlat(
            flatId = flatId,
            category = category,
            page = currentPage + 1,
            size = DashboardRepository.ACCESS_POINTS_PAGE_SIZE,
        )
        if (!response.isSuccessful) return null
        val pageDto = response.body() ?: return null
        val items = pageDto.content.toAccessPointDomainDirect()
        // The page number is treated as zero-based: for number 2 and totalPages 3, 3 < 3 is false,
        // so there are no more pages.
        LoadMoreResult(items, pageDto.number + 1 < pageDto.totalPages)
    } catch (e: Exception) {
        Timber.w(e, "loadMoreAccessPoints failed for flatId=$flatId category=$category")
        null
    }
}
