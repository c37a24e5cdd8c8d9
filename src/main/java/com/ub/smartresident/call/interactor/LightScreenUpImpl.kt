/*
 * Wakes the display when the device is not interactive by taking a dim screen wake lock that turns
 * the screen on.
 */
package com.ub.smartresident.call.interactor

import android.content.Context
import android.os.PowerManager
import javax.inject.Inject

class LightScreenUpImpl @Inject constructor(
    private val context: Context
) : LightScreenUp {

    companion object {
        private const val screenLockTag = "callibry:notificationLock"
        private const val screenLockDurationMillis: Long = 10_000
    }

    override suspend fun invoke() {
        val powerManager = context
            .getSystemService(Context.POWER_SERVICE) as PowerManager

        // An interactive device already has the screen on, so no lock is taken.
        if (!powerManager.isInteractive) {
            val screenWakeLocker = powerManager.newWakeLock(
                PowerManager.SCREEN_DIM_WAKE_LOCK or
                        PowerManager.ACQUIRE_CAUSES_WAKEUP,
                screenLockTag
            )
            // The timeout releases the lock by itself after ten seconds, and no reference is kept
            // for an earlier release.
            screenWakeLocker.acquire(screenLockDurationMillis)
        }
    }
}
