/*
 * Request body that nests PtzOptionsBody under the options key.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

class PtzOptionsRequestBody(
    @SerializedName("options")
    val options: PtzOptionsBody
)
