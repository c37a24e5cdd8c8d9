package com.ub.smartresident.data.local.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Кеш информации о компании.
 */
@Entity(tableName = "company_info")
data class CompanyInfoEntity(
    @PrimaryKey val companyId: String,
    val name: String,
    val phone: String?,
    val email: String?,
    val inn: String?,
    val legalAddress: String?,
    val publicInfoJson: String?,
)
