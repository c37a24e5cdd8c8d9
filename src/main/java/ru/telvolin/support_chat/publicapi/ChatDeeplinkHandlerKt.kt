@file:JvmName("ChatDeeplinkHandlerKt")

package ru.telvolin.support_chat.publicapi

/**
 * Compared with Uri.authority, and UNREAD_PATH with Uri.path, including its leading slash.
 */
internal const val CHAT_AUTHORITY = "support_chat"
internal const val UNREAD_PATH = "/unread"
