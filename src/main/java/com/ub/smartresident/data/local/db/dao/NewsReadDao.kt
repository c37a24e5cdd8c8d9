/*
 * Records which news ids have been read, across all flats, as rows in news_read.
 */
package com.ub.smartresident.data.local.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ub.smartresident.data.local.db.entity.NewsReadEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface NewsReadDao {
    @Query("SELECT newsId FROM news_read")
    fun getReadNewsIds(): List<String>

    /**
     * IGNORE keeps the existing row on a key conflict, so marking the same item read twice does
     * nothing.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun markAsRead(entity: NewsReadEntity)

    @Query("SELECT newsId FROM news_read")
    fun observeReadNewsIds(): Flow<List<String>>
}
