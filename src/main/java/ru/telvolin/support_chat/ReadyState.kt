/*
 * Ready observer state holding the chat URL and subtitle, printed as Ready(...).
 */
package ru.telvolin.support_chat

internal data class ReadyState(
    val chatUrl: String,
    val subtitle: SubtitleState
) : SupportChatObserver {
    override fun toString(): String = "Ready(chatUrl=$chatUrl, subtitle=$subtitle)"
}
