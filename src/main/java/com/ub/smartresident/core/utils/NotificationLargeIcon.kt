package com.ub.smartresident.core.utils

import android.content.Context
import android.graphics.BitmapFactory
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat

/**
 * Shows the image resource [resId] as the notification's large icon.
 */
fun NotificationCompat.Builder.setLargeIcon(context: Context, @DrawableRes resId: Int): NotificationCompat.Builder =
    setLargeIcon(BitmapFactory.decodeResource(context.resources, resId))
