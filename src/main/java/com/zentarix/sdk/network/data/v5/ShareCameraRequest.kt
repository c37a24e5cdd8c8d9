/*
 * Gson request body granting a single permission string to a grantee given by type and id.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

class ShareCameraRequest(
    @SerializedName("grantee_type") val granteeType: String,
    @SerializedName("grantee_id") val granteeId: String,
    @SerializedName("permission") val permission: String
)
