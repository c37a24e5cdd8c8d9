/*
 * A service-scoped subcomponent for the wearable listener service and the two cloud-messaging
 * notification services. The platform constructs these services, not Dagger, so their fields are
 * filled in afterwards through these inject overloads.
 */
package com.ub.smartresident.di.components

import com.ub.smartresident.di.scope.ServiceScope
import com.ub.smartresident.utils.MyWearableListenerService
import com.ub.smartresident.utils.notifications.CloudMessagingNotificationService
import com.ub.smartresident.utils.notifications.HmsCloudMessagingNotificationService

import dagger.Subcomponent

@ServiceScope
@Subcomponent
interface ServiceComponent {

    fun inject(myWearableListenerService: MyWearableListenerService)

    fun inject(cloudMessagingNotificationService: CloudMessagingNotificationService)

    fun inject(cloudMessagingNotificationService: HmsCloudMessagingNotificationService)
}
