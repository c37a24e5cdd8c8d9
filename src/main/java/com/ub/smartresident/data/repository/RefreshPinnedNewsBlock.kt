package com.ub.smartresident.data.repository

import com.ub.smartresident.data.local.db.entity.NewsEntity

/**
 * Block for refreshing the locally-cached pinned news banners for a single flat.
 *
 * Calls newsDao.deleteBannersByFlat then newsDao.insertAll as two
 * sequential calls.
 *
 * @param repository  The DashboardRepository providing [DashboardRepository.newsDao].
 * @param flatId      The flat whose pinned banners should be refreshed.
 * @param entities    The list of [NewsEntity] to persist.
 */
class RefreshPinnedNewsBlock(
    private val repository: DashboardRepository,
    private val flatId: String,
    private val entities: List<NewsEntity>,
) {
    /**
     * Deletes all existing pinned banner entities for [flatId] and replaces them
     * with the provided [entities].
     */
    suspend operator fun invoke() {
        // These two calls share no transaction. If insertAll fails, the flat keeps no banners. An
        // empty entities list simply clears them.
        repository.newsDao.deleteBannersByFlat(flatId)
        repository.newsDao.insertAll(entities)
    }
}
