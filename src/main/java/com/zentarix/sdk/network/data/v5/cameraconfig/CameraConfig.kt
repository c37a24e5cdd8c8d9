/*
 * Untyped camera setting as Gson decodes it, with each JSON key fixed by SerializedName; value and
 * range stay Any, and range, last_known_value and readonly may be null.
 */
package com.zentarix.sdk.network.data.v5.cameraconfig

import com.google.gson.annotations.SerializedName

data class CameraConfig(

    @SerializedName("value")
    val value: Any,

    @SerializedName("type")
    val type: String,

    @SerializedName("range")
    val range: List<Any>?,

    @SerializedName("state")
    val state: CameraConfigState,

    @SerializedName("last_known_value")
    val lastKnownValue: Any?,

    @SerializedName("readonly")
    val isReadonly: Boolean?
)
