/*
 * Exposes stored cameras as a flow of domain camera items for the dashboard repository.
 */
package com.ub.smartresident.data.repository

import com.ub.smartresident.data.model.CameraItem
import com.ub.smartresident.data.repository.mapper.toCameraDomain
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

private fun DashboardRepository.observeCameras(): Flow<List<CameraItem>> =
    cameraDao.getAll().map { it.toCameraDomain() }
