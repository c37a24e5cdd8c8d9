/*
 * Permission query body for one object. object_type defaults to "camera", grantee and projection
 * default to null, and explicitOnly must always be given.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

class GetCameraPermissionsRequest(
    @SerializedName("object_id") val cameraId: String,
    @SerializedName("object_type") val type: String = "camera",
    @SerializedName("grantee_id") val granteeId: String? = null,
    @SerializedName("explicit_only") val explicitOnly: Boolean,
    @SerializedName("projection") val projection: Map<String, Any>? = null
)
