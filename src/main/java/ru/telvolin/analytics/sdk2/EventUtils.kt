/*
 * Stateless helpers for event delivery; nextState steps a ProcessingPhase, and
 * resolveOversizeLimit turns that phase into a batch size limit.
 */
package ru.telvolin.analytics.sdk2

import kotlin.math.abs
import kotlin.math.min

object EventUtils {
    // Random value in [2 * |recentDelay|, 4 * |recentDelay|] when a recent delay is known, capped at limit
    @JvmStatic
    fun randomizedDelay(
        recentDelay: Long?,
        fallback: Long,
        limit: Long,
    ): Long {
        val base = if (recentDelay != null) {
            val twice = abs(recentDelay) * 2
            (0..twice).random() + twice
        } else {
            // Without a recent delay the fallback is used as is, still capped at limit.
            fallback
        }
        return min(base, limit)
    }

    @JvmStatic
    fun nextState(currentState: ProcessingPhase, reset: Boolean): ProcessingPhase {
        // Without reset every phase becomes Finished; with reset, Finished steps back to Active,
        // and Active or Initial go to Initial.
        return when {
            reset && currentState is ProcessingPhase.Initial -> ProcessingPhase.Initial
            reset && currentState is ProcessingPhase.Active -> ProcessingPhase.Initial
            reset && currentState is ProcessingPhase.Finished -> ProcessingPhase.Active
            reset -> currentState
            else -> ProcessingPhase.Finished
        }
    }

    @JvmStatic
    fun resolveOversizeLimit(
        oversizeState: ProcessingPhase,
        config: OversizeConfig,
        activeThreshold: Int,
    ): Int {
        // Initial allows 1 and Active 10; Finished takes the large batch size only when
        // activeThreshold strictly exceeds largeBatchThreshold, so 5 against a threshold of 5
        // gives the regular size.
        return when (oversizeState) {
            ProcessingPhase.Initial -> 1
            ProcessingPhase.Active -> 10
            ProcessingPhase.Finished -> if (activeThreshold > config.largeBatchThreshold) config.largeBatch.size else config.regularBatch.size
        }
    }

    /**
     * Keeps events whose id appears in neither list and returns each kept event's copy() in a new
     * ArrayList, preserving order.
     */
    fun filterEvents(
        events: ArrayList<EmitterEvent>,
        successIds: ArrayList<String>,
        failureIds: ArrayList<String>,
    ): ArrayList<EmitterEvent> = ArrayList(
        events
            .filterNot { it.eventId in successIds || it.eventId in failureIds }
            .map { it.copy() },
    )

    /**
     * For example, 2 seconds and 350 millis give 2350.
     */
    fun combineMillis(seconds: Long, millis: Long): Long = seconds * 1000 + millis
}
