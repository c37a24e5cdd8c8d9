/*
 * Receives a cellular signal-level source, the call repository, the remote call API and a logger
 * by injection. Its invoke returns immediately without using any of them.
 */
package com.ub.smartresident.call.interactor

import com.ub.smartresident.call.repository.CallRepository
import com.ub.smartresident.call.repository.CallRepositoryImpl
import com.ub.smartresident.core.utils.Logger
import javax.inject.Inject

class SyncSignalLevelImpl @Inject constructor(
    private val getCellularSignalLevel: GetCellularSignalLevel,
    private val callRepository: CallRepository,
    private val remoteCallApi: CallRepositoryImpl.RemoteCallApi,
    private val logger: Logger
) : SyncSignalLevel {
    override suspend fun invoke() {
    }
}
