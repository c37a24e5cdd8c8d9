package com.ub.smartresident.utils.notifications

/**
 * Registers this device's push token with the servers.
 */
interface SubscribeToPushNotifications {
    suspend operator fun invoke()
}
