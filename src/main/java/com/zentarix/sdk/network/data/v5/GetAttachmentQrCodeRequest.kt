package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

/**
 * Request DTO for getting an attachment setup QR code.
 */
internal class GetAttachmentQrCodeRequest(
    @SerializedName("wifi_ssid") val wifiSsid: String,
    @SerializedName("wifi_password") val wifiPassword: String,
)
