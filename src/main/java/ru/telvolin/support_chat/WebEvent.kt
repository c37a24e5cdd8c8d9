package ru.telvolin.support_chat

/**
 * An event that the web chat page sends to the app through [WebChatBridge].
 */
internal sealed interface WebEvent {
    /** The page is loaded and listens for commands. */
    object WebReadyEvent : WebEvent

    /** The chat inside the page is ready. */
    object ChatReadyEvent : WebEvent

    /** The page failed, for [reason]. */
    data class ErrorEvent(val reason: ChatErrorReason) : WebEvent

    /** The page needs a fresh id token. */
    object AuthRequiredEvent : WebEvent

    /** The page asks to close the chat. */
    object CloseChatEvent : WebEvent

    /** The header's subtitle is to show [text], animated or not. */
    data class SetHeaderSubtitleEvent(val text: String, val isAnimated: Boolean) : WebEvent

    /** The header's subtitle is to be cleared. */
    object ClearHeaderSubtitleEvent : WebEvent
}
