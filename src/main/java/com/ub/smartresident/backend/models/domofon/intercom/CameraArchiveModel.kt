/*
 * Gson response carrying archive entries under the JSON key list, with optional metadata and an
 * error string.
 */
package com.ub.smartresident.backend.models.domofon.intercom

import com.google.gson.annotations.SerializedName
import com.ub.smartresident.models.events.Metadata

data class  CameraArchiveModel(
    @SerializedName("list")
    val data: List<CameraArchiveData> = emptyList(),
    @SerializedName("metadata")
    val metadata: Metadata? = null,
    @SerializedName("error")
    var error: String? = null
)
