/*
 * Gson-serialized application parameters: the given app version plus a chat version fixed in the
 * class.
 */
package ru.telvolin.support_chat.data.network.dto

import com.google.gson.annotations.SerializedName

internal class ApplicationParamsDto(
    @SerializedName("appVersion") private val appVersion: String?
) {
    @SerializedName("chatVersion")
    private val chatVersion: String = "3.27.0"
}
