package com.ub.smartresident.core.utils

import android.net.Uri
import androidx.core.app.NotificationCompat

/**
 * Shows a notification that the builder block fills; a tap opens intentData.
 */
interface SendNotification {
    operator fun invoke(intentData: Uri? = null, build: NotificationCompat.Builder.() -> Unit)
}
