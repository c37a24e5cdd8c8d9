package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.interfaces.InitialScreenItem

/**
 * What HostFragment shows first; HostViewModel.state holds it.
 */
internal sealed interface HostScreenState

/**
 * Nothing chosen yet: the host shows no screen.
 */
internal object InitialChatState : HostScreenState

/**
 * The first screen is shown at once, without history.
 */
internal data class ChatItemState(val item: InitialScreenItem?) : HostScreenState

/**
 * The first screen is shown once the chat has started; addToBackStack asks for the history.
 */
internal data class ScreenChatState(
    val item: InitialScreenItem?,
    val addToBackStack: Boolean
) : HostScreenState
