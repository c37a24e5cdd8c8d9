/*
 * Polls the PeerConnection's stats once per second on a main-looper handler, turns the audio
 * inbound-rtp and succeeded candidate-pair entries into an AudioStats snapshot, scores it into a
 * CallQuality and reports each result through onQualityChanged. start() resets the counters and
 * posts the polling runnable, and stop() cancels it and hides a notification that is showing.
 * Outside test mode the first four reports are warm-up. After that, handleQualityChange shows or
 * hides the bad-quality notification only after two consecutive checks agree. Bitrate comes from
 * the byte delta against the previous sample, kept in lastBytes and lastTimestamp across checks.
 */
package ru.telvolin.callibry.logger

import android.os.Handler
import android.os.Looper
import android.util.Log
import org.webrtc.PeerConnection
import org.webrtc.RTCStats
import org.webrtc.RTCStatsReport

/**
 * Monitors WebRTC audio call quality using [RTCStats] and derives a high-level
 * quality category along with its numeric indicators.
 */
internal class AudioCallQualityMonitor(
    private val peerConnection: PeerConnection,
    private val onQualityChanged: (CallQuality, AudioStats) -> Unit,
    private val onQualityNotification: ((Boolean) -> Unit)? = null, // Show/hide notification
    private val testMode: Boolean = false // Test mode for quick verification
) {
    companion object {
        private const val TAG = "AudioCallQualityMonitor"
        /**
         * This is the delay the runnable waits before re-posting itself. Stats arrive through a
         * callback, so a report can land after this tick.
         */
        private const val CHECK_INTERVAL_MS = 1_000L
        private const val SKIP_INITIAL_CHECKS = 4  // Skip first 4 checks - warm-up before activation
        private const val HYSTERESIS_THRESHOLD = 2  // Minimum 2 consecutive checks for notification
    }

    private val handler = Handler(Looper.getMainLooper())
    /**
     * These hold the previous bytesReceived and timestampUs, and a lastTimestamp of 0 means no
     * baseline sample yet.
     */
    private var lastBytes = 0L
    private var lastTimestamp = 0L
    /**
     * Counts the reports handled since start(), and is compared with SKIP_INITIAL_CHECKS to end
     * the warm-up.
     */
    private var checkCount = 0
    
    // Notification state tracking with hysteresis
    private var lastQuality: CallQuality? = null
    /**
     * Stays true while the notification is shown, so stop() can hide it and show or hide never
     * fires twice in a row.
     */
    private var isBadQualityNotificationShown = false
    /**
     * These are run lengths of consecutive BAD and of GOOD/MEDIUM results after warm-up, and each
     * one resets the other.
     */
    private var consecutiveBadCount = 0
    private var consecutiveGoodCount = 0
    /**
     * stop() clears this, so a stats callback still pending when stop() runs is dropped in
     * handleStats.
     */
    private var isRunning = false

    /**
     * The runnable re-posts itself, so a single post from start() keeps polling until stop()
     * removes it.
     */
    private val statsRunnable = object : Runnable {
        override fun run() {
            peerConnection.getStats { report ->
                handleStats(report)
            }
            handler.postDelayed(this, CHECK_INTERVAL_MS)
        }
    }

    /**
     * Starts polling WebRTC stats and evaluating the call quality.
     */
    @Synchronized
    fun start() {
        // Removing any pending run first means a second start() does not leave two polling loops.
        handler.removeCallbacks(statsRunnable)
        checkCount = 0
        isBadQualityNotificationShown = false
        lastQuality = null
        consecutiveBadCount = 0
        consecutiveGoodCount = 0
        isRunning = true
        handler.post(statsRunnable)
        Log.d(TAG, "Started monitoring, skip first $SKIP_INITIAL_CHECKS checks")
    }

    /**
     * Stops monitoring and notification immediately.
     */
    @Synchronized
    fun stop() {
        isRunning = false
        handler.removeCallbacks(statsRunnable)
        if (isBadQualityNotificationShown) {
            isBadQualityNotificationShown = false
            onQualityNotification?.invoke(false)
            Log.d(TAG, "Stopped monitoring, hiding notification")
        }
    }

    @Synchronized
    private fun handleStats(report: RTCStatsReport) {
        // Drops reports whose callback arrives after stop().
        if (!isRunning) return
        Log.d(TAG, "=== handleStats START === checkCount=$checkCount")
        
        var packetsLost = 0.0
        var packetsReceived = 0.0
        var jitterMs = 0.0
        var bitrateKbps = 0
        var rttMs = 0.0

        // If several matching entries exist, the last one iterated overwrites the earlier values.
        report.statsMap.values.forEach { stats ->
            when {
                stats.type == "inbound-rtp" && stats.members["kind"] == "audio" -> {
                    // Missing or non-numeric members fall back to 0, so a snapshot can always be
                    // built.
                    packetsLost = (stats.members["packetsLost"] as? Number)?.toDouble() ?: 0.0
                    packetsReceived = (stats.members["packetsReceived"] as? Number)?.toDouble() ?: 0.0
                    // Jitter is reported in seconds, so 0.015 becomes 15 ms.
                    jitterMs = ((stats.members["jitter"] as? Number)?.toDouble() ?: 0.0) * 1_000
                    // This call also moves the saved byte and timestamp baseline forward to this
                    // report.
                    bitrateKbps = calculateBitrate(stats)
                    Log.d(TAG, "[INBOUND-RTP] packetsLost=$packetsLost, packetsReceived=$packetsReceived, jitterMs=$jitterMs, bitrateKbps=$bitrateKbps")
                }
                stats.type == "candidate-pair" && stats.members["state"] == "succeeded" -> {
                    (stats.members["currentRoundTripTime"] as? Number)?.toDouble()?.let {
                        // Round-trip time is in seconds, so 0.045 becomes 45 ms. It stays 0 when
                        // no succeeded pair reports it, and evaluateQuality then ignores it.
                        rttMs = it * 1_000
                        Log.d(TAG, "[CANDIDATE-PAIR] rttMs=$rttMs")
                    }
                }
            }
        }

        // Lost packets count in the total, so 3 lost with 97 received gives 3/100 = 3 %. With
        // nothing received the loss is 0.
        val lossPercent =
            if (packetsReceived > 0) (packetsLost / (packetsLost + packetsReceived)) * 100 else 0.0

        val stats = AudioStats(
            bitrateKbps = bitrateKbps,
            packetLossPercent = lossPercent,
            jitterMs = jitterMs,
            rttMs = rttMs,
        )

        val quality = evaluateQuality(stats)
        Log.d(TAG, "[STATS] lossPercent=${"%.2f".format(lossPercent)}%, jitterMs=${"%.2f".format(jitterMs)}ms, rttMs=${"%.2f".format(rttMs)}ms, bitrate=$bitrateKbps kbps")
        Log.d(TAG, "[QUALITY] Evaluated: $quality (lastQuality=$lastQuality, isBad=${quality == CallQuality.BAD})")
        
        // Test mode: skip warm-up period for rapid testing
        if (testMode) {
            // Test mode still counts checks for the log, but it bypasses the warm-up gate and the
            // notification hysteresis, and it reports every result at once.
            checkCount++
            Log.d(TAG, "[TEST_MODE] checkCount=$checkCount, testMode=$testMode, HYSTERESIS_THRESHOLD=$HYSTERESIS_THRESHOLD")
            if (checkCount > SKIP_INITIAL_CHECKS) {
                Log.d(TAG, "[TEST_MODE] Posting notification intent")
            }
            onQualityChanged(quality, stats)
            return
        }

        // Normal mode: respect warm-up period
        checkCount++
        Log.d(TAG, "[PROGRESS] checkCount=$checkCount (need > $SKIP_INITIAL_CHECKS to activate)")
        
        // Checks 1 to 4 are warm-up, and from the fifth on results feed the hysteresis.
        if (checkCount > SKIP_INITIAL_CHECKS) {
            // Track quality transitions for hysteresis
            // lastQuality only feeds this log; the notification decision depends on the counters.
            if (quality != lastQuality) {
                Log.d(TAG, "[QUALITY_CHANGED] $lastQuality -> $quality")
                lastQuality = quality
            }
            
            // Show/hide notification with hysteresis
            handleQualityChange(quality)
        } else {
            Log.d(TAG, "[WARMUP] Skipping check $checkCount/$SKIP_INITIAL_CHECKS")
        }
        
        // This also fires during warm-up, after the notification state is updated.
        onQualityChanged(quality, stats)
        Log.d(TAG, "=== handleStats END ===")
    }

    /**
     * Handles quality changes with hysteresis to prevent notification flickering.
     * Uses separate counters for BAD and GOOD/MEDIUM ratings.
     */
    @Synchronized
    private fun handleQualityChange(quality: CallQuality) {
        Log.d(TAG, "[handleQualityChange] quality=$quality, consecutiveBad=$consecutiveBadCount, consecutiveGood=$consecutiveGoodCount, shown=$isBadQualityNotificationShown")
        
        when (quality) {
            CallQuality.BAD -> {
                // For example, BAD then BAD shows the notification on the second check, but a GOOD
                // in between restarts the count.
                consecutiveBadCount++
                consecutiveGoodCount = 0  // Reset good counter
                Log.d(TAG, "[BAD] consecutiveBadCount=$consecutiveBadCount (need $HYSTERESIS_THRESHOLD)")
                
                // Show notification after N consecutive bad quality checks
                if (!isBadQualityNotificationShown && consecutiveBadCount >= HYSTERESIS_THRESHOLD) {
                    isBadQualityNotificationShown = true
                    onQualityNotification?.invoke(true)
                    Log.d(TAG, "[NOTIFICATION] SHOWN (consecutiveBadCount=$consecutiveBadCount)")
                } else if (isBadQualityNotificationShown) {
                    Log.d(TAG, "[BAD] Notification already shown")
                } else {
                    Log.d(TAG, "[BAD] Waiting for more consecutive BAD checks")
                }
            }
            
            CallQuality.GOOD, CallQuality.MEDIUM -> {
                consecutiveGoodCount++
                consecutiveBadCount = 0  // Reset bad counter
                Log.d(TAG, "[GOOD/MEDIUM] consecutiveGoodCount=$consecutiveGoodCount (need $HYSTERESIS_THRESHOLD)")
                
                // Hide notification after N consecutive good/medium quality checks
                if (isBadQualityNotificationShown && consecutiveGoodCount >= HYSTERESIS_THRESHOLD) {
                    // Hiding mirrors showing: it takes two GOOD or MEDIUM results in a row.
                    isBadQualityNotificationShown = false
                    onQualityNotification?.invoke(false)
                    Log.d(TAG, "[NOTIFICATION] HIDDEN (consecutiveGoodCount=$consecutiveGoodCount)")
                } else if (!isBadQualityNotificationShown) {
                    Log.d(TAG, "[GOOD/MEDIUM] Notification already hidden")
                } else {
                    Log.d(TAG, "[GOOD/MEDIUM] Waiting for more consecutive GOOD checks")
                }
            }
        }
    }

    @Synchronized
    private fun calculateBitrate(stats: org.webrtc.RTCStats): Int {
        // timestampUs is in microseconds, which is why the 1_000_000 factor appears below.
        val timestamp = stats.timestampUs
        val bytes = (stats.members["bytesReceived"] as? Number)?.toLong()
        if (bytes != null) {
            // The first sample only seeds the baseline and returns 0 kbps, which evaluateQuality
            // scores as −2.
            if (lastTimestamp == 0L) {
                lastTimestamp = timestamp.toLong()
                lastBytes = bytes
                return 0
            }
            // bits per second = Δbytes × 8 × 1e6 / Δµs. For example, 5000 bytes over 1,000,000 µs
            // gives 40,000 bps, which becomes 40 kbps after the /1000.
            val deltaBits = (bytes - lastBytes) * 8 * 1_000_000L / (timestamp - lastTimestamp)
            lastTimestamp = timestamp.toLong()
            lastBytes = bytes
            return (deltaBits / 1_000).toInt()
        }
        // A report without bytesReceived returns 0 and leaves the baseline unchanged.
        return 0
    }

    private fun evaluateQuality(stats: AudioStats): CallQuality {
        // The score ranges from −2 to 8: loss 0..2, jitter 0..2, RTT 0..2 and bitrate −2..2.
        var score = 0

        // Packets loss (0..2 points)
        score += when {
            stats.packetLossPercent < 2.0 -> 2
            stats.packetLossPercent < 4.0 -> 1
            else -> 0
        }

        // Jitter (0..2 points)
        if (!(stats.jitterMs < 0.0001)) {
            // Jitter below 0.0001 ms is treated as unreported and adds nothing, which lowers the
            // reachable maximum.
            score += when {
                stats.jitterMs < 20.0 -> 2
                stats.jitterMs < 30.0 -> 1
                else -> 0
            }
        }

        // RTT (0..2 points)
        if (!(stats.rttMs < 0.0001)) {
            // With both jitter and RTT unreported, the best score is 4, which rates BAD.
            score += when {
                stats.rttMs < 80.0 -> 2
                stats.rttMs < 100.0 -> 1
                else -> 0
            }
        }

        // Bitrate (-2..2 points)
        score += when {
            // A bitrate of 30 or less, including the 0 from a first sample, costs 2 points.
            stats.bitrateKbps > 60 -> 2
            stats.bitrateKbps > 30 -> 1
            else -> -2
        }

        // For example, 1 % loss (2), 25 ms jitter (1), 90 ms RTT (1) and 45 kbps (1) give 5, which
        // is MEDIUM. GOOD allows at most one point below the maximum of 8.
        val result = when {
            score >= 7 -> CallQuality.GOOD
            score >= 5 -> CallQuality.MEDIUM
            else -> CallQuality.BAD
        }
        Log.d(TAG, "[evaluateQuality] score=$score, result=$result")
        return result
    }
}
