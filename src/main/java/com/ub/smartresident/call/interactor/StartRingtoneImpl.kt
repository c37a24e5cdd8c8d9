/*
 * Implements StartRingtone by calling the injected Ringtone's start, with no audio focus request
 * and no exception catching.
 */
package com.ub.smartresident.call.interactor

import com.ub.smartresident.core.utils.Ringtone
import javax.inject.Inject

class StartRingtoneImpl @Inject constructor(
    private val ringtone: Ringtone
) : StartRingtone {

    override suspend operator fun invoke() {
        ringtone.start()
    }
}
