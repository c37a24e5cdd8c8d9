/*
 * Fetches one company's info and saves it locally. It returns true only if the response succeeded,
 * had a body and was inserted; any exception is logged and gives false.
 */
package com.ub.smartresident.data.repository

import com.ub.smartresident.data.repository.mapper.toEntity

import timber.log.Timber

internal suspend fun DashboardRepository.getOrFetchCompanyInfo(companyId: String): Boolean {
    return try {
        val response = api.getCompanyInfo(companyId)
        if (!response.isSuccessful) return false
        val dto = response.body() ?: return false
        companyInfoDao.insert(dto.toEntity())
        true
    } catch (e: Exception) {
        Timber.w(e, "getOrFetchCompanyInfo failed for companyId=$companyId")
        false
    }
}
