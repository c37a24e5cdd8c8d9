/*
 * Singleton Dagger component built from MessagingModule. It exposes each channel twice: as a
 * writable MutableSharedFlow and as a read-only Flow for MessagingProvider. Both views resolve to
 * the same singleton instance.
 */
package com.ub.smartresident.core.messaging.di

import com.ub.smartresident.core.messaging.model.Message
import dagger.Component
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

@Singleton
@Component(modules = [MessagingModule::class])
interface MessagingComponent: MessagingProvider {

    /**
     * Writable side of the token channel, which the messaging service emits new tokens into.
     */
    @get:DeviceToken
    val deviceTokenChannel: MutableSharedFlow<String>
    @get:DeviceToken
    override val deviceUniqueToken: Flow<String>
    @get:Messages
    val messageChannel: MutableSharedFlow<Message>
    @get:Messages
    override val pushMessages: Flow<Message>
}
