/*
 * Request body whose single "off" key carries the flag as given.
 */
package com.zentarix.sdk.network.data.v4

import com.google.gson.annotations.SerializedName

class EnableVideoPreviewForCameraRequest(
    @SerializedName("off")
    val off: Boolean
)
