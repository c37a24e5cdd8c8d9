/*
 * Carries camera config changes as a key-value map serialized under "patch".
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

class UpdateCameraConfigRequest(
    @SerializedName("patch") val patch: Map<String, Any?>,
)
