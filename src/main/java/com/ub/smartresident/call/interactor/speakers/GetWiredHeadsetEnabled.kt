/*
 * Declares a stream of whether a wired headset is connected.
 */
package com.ub.smartresident.call.interactor.speakers

import kotlinx.coroutines.flow.Flow

interface GetWiredHeadsetEnabled {

    operator fun invoke(): Flow<Boolean>
}
