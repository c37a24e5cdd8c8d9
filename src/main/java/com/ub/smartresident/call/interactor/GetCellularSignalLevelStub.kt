package com.ub.smartresident.call.interactor

import javax.inject.Inject

/**
 * Reports the one level that [SignalLevel] knows.
 */
class GetCellularSignalLevelStub @Inject constructor() : GetCellularSignalLevel {
    override suspend fun invoke(): SignalLevel = SignalLevel.High
}
