/*
 * Holds HomeUnreadMessages; toString labels the value Params, not the class name.
 */
package ru.telvolin.support_chat

internal data class UnreadMessagesParams(val unreadMessages: HomeUnreadMessages) {
    override fun toString(): String = "Params(unreadMessages=$unreadMessages)"
}
