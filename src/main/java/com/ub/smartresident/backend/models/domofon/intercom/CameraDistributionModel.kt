/*
 * Gson response with the same shape as the archive response, but its list holds
 * ArchiveDistribution items beside metadata and error.
 */
package com.ub.smartresident.backend.models.domofon.intercom

import com.google.gson.annotations.SerializedName
import com.ub.smartresident.models.events.Metadata

data class CameraDistributionModel(
    @SerializedName("list")
    val data: List<ArchiveDistribution> = emptyList(),
    @SerializedName("metadata")
    val metadata: Metadata? = null,
    @SerializedName("error")
    var error: String? = null
)
