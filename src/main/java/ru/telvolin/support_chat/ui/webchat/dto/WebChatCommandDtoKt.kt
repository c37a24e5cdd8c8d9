/*
 * Maps a nullable error reason DTO to the domain ChatErrorReason, and null or unlisted values fall
 * back to UNKNOWN.
 */
@file:JvmName("WebChatCommandDtoKt")

package ru.telvolin.support_chat.ui.webchat.dto

import ru.telvolin.support_chat.ChatErrorReason

internal fun ErrorReasonDto?.fromDto() =
    when (this) {
        ErrorReasonDto.INVALID_PROPS -> ChatErrorReason.INVALID_PROPS
        ErrorReasonDto.MOUNT_FAILED -> ChatErrorReason.MOUNT_FAILED
        else -> ChatErrorReason.UNKNOWN
    }
