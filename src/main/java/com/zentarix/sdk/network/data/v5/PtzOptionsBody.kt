/*
 * Options for a PTZ command, serialized as move and rzoom; either may be null.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

class PtzOptionsBody(
    @SerializedName("move")
    val move: String?,
    @SerializedName("rzoom")
    val rzoom: Int?
)
