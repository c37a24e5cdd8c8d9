package com.ub.smartresident.backend.models.domofon.billing

import com.google.gson.annotations.SerializedName
import com.ub.smartresident.models.events.Metadata

/**
 * The user's billings from the intercom server; every field may be missing.
 */
data class BillingListResponse(
    @SerializedName("list")
    val billings: List<BillingNetModel>?,
    @SerializedName("error")
    val error: Any?,
    @SerializedName("metadata")
    val metadata: Metadata?
)
