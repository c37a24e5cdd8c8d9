package com.zentarix.sdk.network.data.v4.camera

import com.google.gson.annotations.SerializedName

/**
 * What a v4 server says about itself: its full name, whether it is embedded in a camera, and its features and plugins.
 */
data class ServerInfo(
    @SerializedName("full_name")
    val fullName: String?,
    @SerializedName("embedded")
    val embedded: Boolean?,
    @SerializedName("features")
    val features: List<CameraFeature>?,
    @SerializedName("plugins")
    val plugins: List<CameraPlugin>?
) {
    fun isEmbedded(): Boolean = embedded == true

    fun hasFeature(feature: CameraFeature): Boolean = features?.contains(feature) == true

    fun hasPlugin(plugin: CameraPlugin): Boolean = plugins?.contains(plugin) == true
}
