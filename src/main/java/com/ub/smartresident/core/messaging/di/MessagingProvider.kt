/*
 * Read-only contract for features that consume push messages and device tokens; MessagingComponent
 * implements it, and it is looked up through the service locator.
 */
package com.ub.smartresident.core.messaging.di

import com.ub.smartresident.core.messaging.model.Message
import kotlinx.coroutines.flow.Flow
import ru.telvolin.vdome.core.di.FeatureProvider

interface MessagingProvider : FeatureProvider {

    val pushMessages: Flow<Message>
    val deviceUniqueToken: Flow<String>
}
