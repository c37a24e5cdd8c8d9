/*
 * Holds an unbounded channel of navigation commands and exposes it as a flow, so sending never
 * waits for buffer space and each command goes to only one collector.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

internal class EventChannelHolder {
    val channel = Channel<NavigationCommand>(Channel.UNLIMITED)
    val eventsFlow: Flow<NavigationCommand> = channel.receiveAsFlow()
}
