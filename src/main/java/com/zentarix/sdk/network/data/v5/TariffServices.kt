/*
 * Holds the service settings of a tariff as one immutable data class, with every property
 * nullable, so a value that is absent stays null instead of taking a default.
 */
package com.zentarix.sdk.network.data.v5

data class TariffServices(
    val bitrateLimit: Int?,
    val notifySoundChannels: List<String>?,
    val notifyMotionChannels: List<String>?,
    val notifyStatusChannels: List<String>?,
    val doorbellNotifyChannels: List<String>?,
    val queueDetection: TariffQueueDetection?,
    val hasArchiveLocalLimit: Boolean?,
    val archive: TariffArchiveRecordingInfo?,
    val faceRecognitionMode: String?,
    val streamingLimitSeconds: Int?,
    val evotorCashboxPlanId: String?,
    val live: Boolean?,
    val eventClips: TariffEventClips?,
    val visitorCounterMode: String?,
    val eventLogRetention: Int?,
    val enabled: Boolean?,
    val heatmapsMode: String?,
    val licencePlatesMode: String?,
    val archiveExportMinutes: Int?

)
