/*
 * Fetches the next page of plain news for a flat and reports whether more pages remain.
 */
package com.ub.smartresident.data.repository

import com.ub.smartresident.data.model.NewsItem
import com.ub.smartresident.data.repository.mapper.toNewsDomainDirect
import timber.log.Timber

private suspend fun DashboardRepository.loadMoreNews(
    currentPage: Int,
    flatId: String
): LoadMoreResult<NewsItem>? {
    // A thrown exception is logged and gives null, as a failed response or missing body does.
    return try {
        val response = api.getNewsByFlat(flatId, page = currentPage + 1, size = DashboardRepository.NEWS_PAGE_SIZE, types = listOf("NEWS"))
        if (!response.isSuccessful) return null
        val pageDto = response.body() ?: return null
        val readIds = newsReadDao.getReadNewsIds().toSet()
        // Banner entries are dropped case-insensitively, and read state comes from the local
        // read-ID set.
        val newsDomains = pageDto.content
            .filter { !it.type.equals("BANNER", ignoreCase = true) }
            .toNewsDomainDirect(readIds)
        // With number 1 and totalPages 3, 2 < 3 gives hasMore true; at number 2 it is false.
        val hasMore = (pageDto.number + 1) < pageDto.totalPages
        LoadMoreResult(newsDomains, hasMore)
    } catch (e: Exception) {
        Timber.w(e, "loadMoreNews failed for flatId=$flatId")
        null
    }
}
