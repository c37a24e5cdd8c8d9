/*
 * Gson model for the config response, reading the dotted "mobile.use-sso" key, a version and a
 * platform.
 */
package ru.telvolin.vdome.core.backend.models.ext

import com.google.gson.annotations.SerializedName

data class Config(
        @SerializedName("mobile.use-sso")
        var mobileUseSso: Boolean = true,
        @SerializedName("version")
        var version: String?,
        @SerializedName("platform")
        var platform: String?
) {

}
