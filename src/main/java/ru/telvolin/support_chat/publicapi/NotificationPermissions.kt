/*
 * Maps an SDK level to notification permissions. Below 33 it returns an empty array rather than
 * null, so a caller simply has nothing to request.
 */
package ru.telvolin.support_chat.publicapi

import android.Manifest

/**
 * Notification permission:
 * - Android 13+: POST_NOTIFICATIONS
 * - earlier: none
 */
internal object NotificationPermissions : (Int) -> Array<String> {

    override fun invoke(
        sdkInt: Int,
    ): Array<String> = if (sdkInt >= 33/*TIRAMISU*/) {
        arrayOf(Manifest.permission.POST_NOTIFICATIONS)
    } else {
        emptyArray()
    }
}
