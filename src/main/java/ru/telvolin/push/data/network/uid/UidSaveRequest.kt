/*
 * Holds the app value, installation data and platform tokens that Gson writes as the body of a uid
 * save request.
 */
package ru.telvolin.push.data.network.uid

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import ru.telvolin.push.data.model.InstallationData
import ru.telvolin.push.data.model.PlatformToken

internal class UidSaveRequest(
    @Expose
    @SerializedName("app") val app: String,

    @Expose
    @SerializedName("installation") val installation: InstallationData,

    @Expose
    @SerializedName("tokens") val tokens: Array<PlatformToken>,
)
