/*
 * Replaces the stored flats with the server's list in a single network attempt. It returns false
 * on an HTTP error, a missing body or an exception.
 */
package com.ub.smartresident.data.repository

import com.ub.smartresident.data.repository.mapper.toEntity

import timber.log.Timber

internal suspend fun DashboardRepository.getResidentFlatsNetworkOnce(): Boolean {
    return try {
        val response = api.getResidentFlats()
        if (!response.isSuccessful) {
            Timber.w("getResidentFlats failed: ${response.code()}")
            false
        } else {
            val list = response.body() ?: return false
            // Old rows are deleted before inserting, and an empty list also clears the selected
            // flat.
            flatDao.deleteAll()
            if (list.isEmpty()) {
                flatDao.clearSelected()
            } else {
                flatDao.insertAll(list.map { it.toEntity() })
            }
            true
        }
    } catch (e: Exception) {
        Timber.w(e, "getResidentFlats network error")
        false
    }
}
