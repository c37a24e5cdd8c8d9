/*
 * Gson model pairing a uid with an is_uploaded flag; unlike SdkUid it carries no date.
 */
package ru.telvolin.push.mps.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UploadedSdkUid(

    @Expose
    @SerializedName("uid")
    val uid: String,

    @Expose
    @SerializedName("is_uploaded")
    val isUploaded: Boolean,
)
