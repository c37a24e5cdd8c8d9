/*
 * Declares a stream of whether any headset is connected.
 */
package com.ub.smartresident.call.interactor.speakers

import kotlinx.coroutines.flow.Flow

interface GetHeadsetEnabled {

    operator fun invoke(): Flow<Boolean>
}
