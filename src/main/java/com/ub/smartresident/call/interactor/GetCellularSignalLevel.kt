package com.ub.smartresident.call.interactor

/**
 * The phone's cellular signal level, sent to the server before a call connects.
 */
interface GetCellularSignalLevel {
    suspend operator fun invoke(): SignalLevel
}
