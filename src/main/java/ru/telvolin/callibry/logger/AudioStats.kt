package ru.telvolin.callibry.logger

/**
 * Runtime metrics collected from WebRTC stats that describe the current audio call.
 */
internal data class AudioStats(
    val bitrateKbps: Int = 0,
    val packetLossPercent: Double = 0.0,
    val jitterMs: Double = 0.0,
    val rttMs: Double = 0.0,
)
