/*
 * Provides the two singleton hot flows that carry push messages and device tokens, plus read-only
 * Flow views of the same instances for consumers.
 */
package com.ub.smartresident.core.messaging.di

import com.ub.smartresident.core.messaging.model.Message
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

@Module
class MessagingModule {

    /**
     * With replay 0, a collector that subscribes late misses earlier messages, and anything
     * emitted while no one collects is lost. When collectors exist, up to 64 messages are buffered
     * and then the oldest is dropped, so emit never suspends.
     */
    @Provides
    @Singleton
    @Messages
    fun getMessageChannel() =
        MutableSharedFlow<Message>(
            replay = 0,
            extraBufferCapacity = 64,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

    /**
     * Same policy as the message channel but with a 16-slot buffer.
     */
    @Provides
    @Singleton
    @DeviceToken
    fun getDeviceTokenChannel() =
        MutableSharedFlow<String>(
            replay = 0,
            extraBufferCapacity = 16,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

    /**
     * This binding is unscoped, yet it returns the singleton shared flow upcast to Flow, so
     * readers see exactly what the writer emits.
     */
    @Provides
    @Messages
    fun getPushMessages(@Messages sharedFlow: MutableSharedFlow<Message>): Flow<Message> =
        sharedFlow

    @Provides
    @DeviceToken
    fun getDeviceToken(@DeviceToken sharedFlow: MutableSharedFlow<String>): Flow<String> =
        sharedFlow
}
