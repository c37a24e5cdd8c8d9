/*
 * Converts stored banner entities into news items, using the locally read IDs.
 */
package com.ub.smartresident.data.repository

import com.ub.smartresident.data.local.db.entity.NewsEntity
import com.ub.smartresident.data.model.NewsItem
import com.ub.smartresident.data.repository.mapper.toNewsDomain

private fun DashboardRepository.toBannerNews(banners: List<NewsEntity>, readIds: List<String>): List<NewsItem> {
    // readIds becomes a set, so duplicate IDs collapse before mapping.
    return banners.toNewsDomain(readIds.toSet())
}
