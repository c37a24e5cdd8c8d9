/*
 * Caches company info fetched and removed by companyId and inserted with REPLACE.
 */
package com.ub.smartresident.data.local.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ub.smartresident.data.local.db.entity.CompanyInfoEntity

@Dao
interface CompanyInfoDao {
    /**
     * Returns null when nothing is cached for the id.
     */
    @Query("SELECT * FROM company_info WHERE companyId = :companyId")
    fun getByCompanyId(companyId: String): CompanyInfoEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: CompanyInfoEntity)

    @Query("DELETE FROM company_info WHERE companyId = :companyId")
    fun deleteByCompanyId(companyId: String)
}
