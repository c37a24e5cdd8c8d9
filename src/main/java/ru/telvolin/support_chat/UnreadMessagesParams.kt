package ru.telvolin.support_chat

internal data class UnreadMessagesParams(val unreadMessages: UnreadMessages) {
    /**
     * Logs under the name "Params", not the class name.
     */
    override fun toString(): String = "Params(unreadMessages=$unreadMessages)"
}
