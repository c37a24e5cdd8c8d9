/*
 * Pairs a string resource id with a NotificationIcon and is visible only inside this module.
 */
package ru.telvolin.paysdk.presentation.model.internal

import androidx.annotation.StringRes
import ru.telvolin.paysdkuikit.NotificationIcon

internal class PayToastCheckMessage(
    @StringRes val messageResId: Int,
    val notificationIcon: NotificationIcon
)
