/*
 * Turns the access point DAO's stream into domain items for the dashboard repository.
 */
package com.ub.smartresident.data.repository

import com.ub.smartresident.data.model.AccessPointItem
import com.ub.smartresident.data.repository.mapper.toAccessPointDomain
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Each emitted entity list is converted whole into a new domain list.
 */
private fun DashboardRepository.observeAccessPoints(): Flow<List<AccessPointItem>> =
    accessPointDao.getAll().map { it.toAccessPointDomain() }
