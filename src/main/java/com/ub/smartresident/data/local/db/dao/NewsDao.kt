/*
 * Caches news per flat and separates ordinary items from banners by the isBanner column, which
 * Room stores as 0 or 1. Lists come newest first by createdAt. Each flat has one page-info row in
 * news_page_info.
 */
package com.ub.smartresident.data.local.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ub.smartresident.data.local.db.entity.NewsEntity
import com.ub.smartresident.data.local.db.entity.NewsPageInfoEntity
import kotlinx.coroutines.flow.Flow

/**
 * Novinky per byt.
 */
@Dao
interface NewsDao {
    @Query("SELECT * FROM news WHERE flatId = :flatId AND isBanner = 0 ORDER BY createdAt DESC")
    fun observeByFlat(flatId: String): Flow<List<NewsEntity>>

    @Query("SELECT * FROM news WHERE flatId = :flatId AND isBanner = 0 ORDER BY createdAt DESC")
    fun getByFlat(flatId: String): List<NewsEntity>

    @Query("SELECT * FROM news WHERE flatId = :flatId AND isBanner = 1 ORDER BY createdAt DESC")
    fun observeBannersByFlat(flatId: String): Flow<List<NewsEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(news: List<NewsEntity>)

    /**
     * Removes banners as well; use deleteBannersByFlat to clear only those. Page info is not
     * touched.
     */
    @Query("DELETE FROM news WHERE flatId = :flatId")
    fun deleteByFlat(flatId: String)

    @Query("DELETE FROM news WHERE flatId = :flatId AND isBanner = 1")
    fun deleteBannersByFlat(flatId: String)

    @Query("SELECT * FROM news_page_info WHERE flatId = :flatId")
    fun getPageInfo(flatId: String): NewsPageInfoEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun setPageInfo(info: NewsPageInfoEntity)

    @Query("DELETE FROM news_page_info WHERE flatId = :flatId")
    fun deletePageInfo(flatId: String)

    /**
     * Counts ordinary news only, matching what observeByFlat and getByFlat return; banners are
     * left out.
     */
    @Query("SELECT count(*) FROM news WHERE flatId = :flatId AND isBanner = 0")
    fun countByFlat(flatId: String): Int
}
