/*
 * Lists the error reasons, and each constant's JSON name equals its Kotlin name.
 */
package ru.telvolin.support_chat.ui.webchat.dto

import com.google.gson.annotations.SerializedName

/**
 * Причина ошибки
 */
internal enum class ErrorReasonDto {

    @SerializedName("INVALID_PROPS")
    INVALID_PROPS,

    @SerializedName("MOUNT_FAILED")
    MOUNT_FAILED,
}
