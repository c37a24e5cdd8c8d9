/*
 * Operations a micro app sends back, which Gson maps from lowercase strings such as "ready".
 */
package ru.telvolin.support_chat.presentation.dto

import com.google.gson.annotations.SerializedName

internal enum class IncomingMicroAppOperation {

    @SerializedName("ready")
    READY,

    @SerializedName("result")
    RESULT,

    @SerializedName("error")
    ERROR,

    @SerializedName("close")
    CLOSE
}
