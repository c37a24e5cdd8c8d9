/*
 * Callback that receives the chat's availability as a single Boolean flag.
 */
package ru.telvolin.support_chat.publicapi.interfaces

interface ChatAvailableListener {
    fun onChatAvailableState(isAvailable: Boolean)
}
