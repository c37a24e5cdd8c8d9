/*
 * Operations sent to a micro app, which Gson writes as "init" or "message".
 */
package ru.telvolin.support_chat.presentation.dto

import com.google.gson.annotations.SerializedName

internal enum class OutgoingMicroAppOperation {

    @SerializedName("init")
    INIT,

    @SerializedName("message")
    MESSAGE
}
