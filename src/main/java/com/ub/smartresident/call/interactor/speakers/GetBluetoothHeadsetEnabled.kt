/*
 * Declares a stream of whether a Bluetooth headset is connected.
 */
package com.ub.smartresident.call.interactor.speakers

import kotlinx.coroutines.flow.Flow

interface GetBluetoothHeadsetEnabled {

    operator fun invoke(): Flow<Boolean>
}
