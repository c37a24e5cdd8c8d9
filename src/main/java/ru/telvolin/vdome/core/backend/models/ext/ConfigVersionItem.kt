/*
 * Gson model for one config entry: config name, platform and value, any of which may be null.
 */
package ru.telvolin.vdome.core.backend.models.ext

import com.google.gson.annotations.SerializedName

data class ConfigVersionItem(
        @SerializedName("configName")
        val configName: String?,
        @SerializedName("platform")
        val platform: String?,
        @SerializedName("value")
        val value: String?) {
}
