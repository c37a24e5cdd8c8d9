package com.ub.smartresident.utils.notifications

import android.content.Context
import com.ub.smartresident.repositories.LocalDataRepository
import javax.inject.Inject

/**
 * Only a signed-in user subscribes; the token goes to every cloud messaging agent.
 */
class SubscribeToPushNotificationsImpl @Inject constructor(
    private val localDataRepository: LocalDataRepository,
    private val cloudMessagingAgent: CompositeCloudMessagingAgent,
    private val context: Context
) : SubscribeToPushNotifications {
    override suspend fun invoke() {
        if (localDataRepository.getAuthToken() != null) {
            cloudMessagingAgent.updateTokenIfNeeded(context)
        }
    }
}
