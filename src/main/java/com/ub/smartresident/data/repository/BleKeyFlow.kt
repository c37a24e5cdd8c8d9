/*
 * Maps the personal BLE key stream to domain form; a null emission stays null.
 */
package com.ub.smartresident.data.repository

import com.ub.smartresident.data.model.BleKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

private fun DashboardRepository.observeBleKey(): Flow<BleKey?> =
    bleKeyDao.getPersonalBleKey().map { it?.toDomain() }
