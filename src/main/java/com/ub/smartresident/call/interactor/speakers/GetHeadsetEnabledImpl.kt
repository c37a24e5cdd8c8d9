/*
 * Reports true while either the wired or the Bluetooth headset stream reports true.
 */
package com.ub.smartresident.call.interactor.speakers

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onStart

class GetHeadsetEnabledImpl @Inject constructor(
    private val getWiredHeadsetEnabled: GetWiredHeadsetEnabled,
    private val getBluetoothHeadsetEnabled: GetBluetoothHeadsetEnabled,
) : GetHeadsetEnabled {

    /**
     * combine needs a first value from each source, so the false seeds let it emit at once.
     * Repeats, such as a seeded false followed by a real false, are dropped.
     */
    override fun invoke(): Flow<Boolean> = combine(
        getWiredHeadsetEnabled().onStart { emit(false) },
        getBluetoothHeadsetEnabled().onStart { emit(false) },
    ) { wired, bluetooth ->
        wired || bluetooth
    }.distinctUntilChanged()

}
