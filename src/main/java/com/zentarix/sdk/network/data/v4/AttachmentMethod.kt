package com.zentarix.sdk.network.data.v4

import com.google.gson.annotations.SerializedName

/**
 * One way to attach a camera model to an account.
 */
data class AttachmentMethod(
    @SerializedName("type")
    val type: AttachmentMethodType
)
