/*
 * Gson request body carrying a start and end time, and a notification flag that defaults to true.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

internal class ArchiveExportRequest(
    @SerializedName("start_time") val startTime: Int,
    @SerializedName("end_time") val endTime: Int,
    @SerializedName("_need_notify") val isNeedToSendNotification: Boolean = true)
