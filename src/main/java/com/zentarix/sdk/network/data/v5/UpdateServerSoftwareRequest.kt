package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

class UpdateServerSoftwareRequest(
    @SerializedName("target_software_version")
    val targetSoftwareVersion: String
)
