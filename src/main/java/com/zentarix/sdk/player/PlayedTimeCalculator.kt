package com.zentarix.sdk.player

import kotlin.math.min

/**
 * Class for calculating actually played archive video time.
 */
class PlayedTimeCalculator(
    private val requestedSpeed: Int,
    private val archiveRecordInfoListener: ArchiveRecordInfoListener
) : IVideoPlayer.IArchivePositionListener {

    interface ArchiveRecordInfoListener {
        fun onArchiveRecordInfo(record: ArchiveRecordInfo)
    }

    data class ArchiveRecordInfo(
        val playerTimestamp: Long,
        val position: Long,
        val duration: Long,
        val requestedSpeed: Int,
        val actualSpeed: Int?
    ) {
        val speed get() = actualSpeed ?: requestedSpeed
        fun calculate(time: Long): Long {
            // Playback time runs speed times faster than the clock. With position 1000, speed 2,
            // 500 ms elapsed and duration 800, the result is 2000, capped to 1800.
            val result = position + speed * (time - playerTimestamp)
            val end = position + duration
            return min(result, end)
        }
    }

    private var record: ArchiveRecordInfo? = null

    override fun onArchivePosition(player: IVideoPlayer, position: Long, duration: Long, speedX: Float) {
        val timestamp = player.position

        // It is assumed that no fragment could be played with 0 speed,
        // so a non-positive speed falls back to the requested one.
        val confirmedSpeed = if (speedX.toInt() > 0) speedX.toInt() else null
        // The record is stored before the listener runs, so a listener that calls calculate
        // already gets the new position.
        record = ArchiveRecordInfo(timestamp, position, duration, requestedSpeed, confirmedSpeed)
        archiveRecordInfoListener.onArchiveRecordInfo(record!!)
    }

    fun calculate(
        time: Long
    ): Long? = record?.calculate(time)

    /**
     * Compares the remaining fragment time with the finishing length scaled by the playback speed.
     * @param currentTime wall clock time
     * @return false if no fragment info is known yet
     */
    fun checkFragmentCompletion(currentTime: Long): Boolean {
        // This stays false until the first onArchivePosition call.
        val lastEntry = record ?: return false

        // Returns true while the time left is at least speed times 10 s. At speed 2 that is 20000
        // ms.
        return lastEntry.position + lastEntry.duration - currentTime >=
            lastEntry.speed * FRAGMENT_DURATION_FINISHING_LENGTH
    }

    companion object {
        // Length of the fragment tail, in milliseconds, used by checkFragmentCompletion
        private const val FRAGMENT_DURATION_FINISHING_LENGTH = 10 * 1000L
    }
}
