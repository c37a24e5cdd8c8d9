/*
 * Describes one camera model as Gson reads it from JSON. Raw fields stay private behind accessors
 * that filter or default them.
 */
package com.zentarix.sdk.network.data.v4

import com.google.gson.annotations.SerializedName

data class CameraModel(
    val id: String,

    val name: String,

    @SerializedName("vendor_id")
    val vendorId: String,

    @SerializedName("popular")
    val isPopular: Boolean,

    @SerializedName("connection_schemes")
    private val connectionSchemesHolder: List<ConnectionSchemeObject>,

    @SerializedName("attachment_methods")
    val attachmentMethods: List<AttachmentMethod>?,

    @SerializedName("form_factor")
    private val formFactor: CameraFormFactor?,

    @SerializedName("5ghz")
    val is5ghzWifiAvailable: Boolean
) {
    /**
     * Maps each holder id through ConnectionScheme.fromString and drops UNKNOWN, so "camera2cloud"
     * survives and unrecognised ids vanish. The list is rebuilt on every read.
     */
    val connectionSchemes: List<ConnectionScheme>
        get() = connectionSchemesHolder
            .map { ConnectionScheme.fromString(it.id) }
            .filter { it != ConnectionScheme.UNKNOWN }

    /**
     * A null formFactor, as when the key is absent, yields HOME.
     */
    fun getFormFactor(): CameraFormFactor = formFactor ?: CameraFormFactor.HOME
}
