/*
 * Vendor request body. Its defaults ask for no models and no specific vendor id.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

internal class GenericVendorRequestBody(
    @SerializedName("show_models") val withModels: Boolean = false,
    @SerializedName("vendor_id") val vendorId: String? = null
)
