package com.ub.smartresident.ui.main.dashboard.adapter

import android.os.Handler
import android.os.Looper
import android.util.LruCache

/**
 * Singleton managing door-opening progress state.
 *
 * Uses Set<String> of "intercomId_doorNumber" keys so each door
 * is tracked independently and several doors can be pending at once.
 *
 * Observers are notified on the main thread.
 * Safety timeout: auto-completes after 30s if complete() is not called.
 */
object DoorOpenProgressController {

    /**
     * SAFETY_TIMEOUT comes only from this object's own timer. Observers may also receive null, the
     * default of complete().
     */
    enum class DoorCompletionResult {
        /** Door opened */
        OPENED,
        /** Door opening failed */
        FAILED,
        /** Door opening timed out */
        TIMEOUT,
        /** Set when the safety timer fires before complete() is called */
        SAFETY_TIMEOUT
    }

    /** Safety timeout for door opening */
    private const val API_TIMEOUT_MS = 30_000L

    /** Set of pending door opens: "intercomId_doorNumber" keys */
    private val pendingDoorIds = mutableSetOf<String>()

    /** Observers receive doorKey + completion result */
    private val observers = mutableSetOf<(String, DoorCompletionResult?) -> Unit>()

    private val mainHandler = Handler(Looper.getMainLooper())

    /** Safety timeout per door — cleared on complete() */
    private val safetyTimers = mutableMapOf<String, Runnable>()

    /**
     * LRU cache of recently completed doorKeys.
     * Lets callers detect a late completion event for a key that was already completed.
     */
    private val recentCompletedDoorIds = LruCache<String, Boolean>(20)

    /** Build key for a specific door: "intercomId_doorNumber" */
    fun buildKey(intercomId: String?, doorNumber: Int?): String {
        // Example: buildKey("12", 3) gives "12_3", and buildKey(null, null) gives "_null".
        return "${intercomId ?: ""}_${doorNumber ?: "null"}"
    }

    /** Wildcard key meaning "this intercom, any door" */
    fun buildWildcardKey(intercomId: String?): String {
        // Example: "12_WILDCARD". It shares the "12_" prefix, so isAnyPendingForIntercom counts
        // it.
        return "${intercomId ?: ""}_WILDCARD"
    }

    /** Check if ANY door from given intercomId is being opened */
    fun isAnyPendingForIntercom(intercomId: String?): Boolean {
        // The trailing "_" stops intercom "1" from matching keys of intercom "12".
        val prefix = "${intercomId ?: ""}_"
        // pendingDoorIds is the one lock for the pending set, the completion cache and the
        // observer set.
        synchronized(pendingDoorIds) {
            return pendingDoorIds.any { it.startsWith(prefix) }
        }
    }

    /**
     * Start door-opening progress for given doorKey.
     * Starts 30-second safety timer. Progress will auto-clear if
     * complete() is not called within 30 seconds.
     */
    fun start(progressKey: String) {
        // Restarting a key clears its completion marker and replaces its timer, so only the latest
        // start's timer can fire.
        synchronized(pendingDoorIds) {
            pendingDoorIds.add(progressKey)
            // Remove from recently-completed when a new open session starts.
            recentCompletedDoorIds.remove(progressKey)
        }
        cancelSafetyTimer(progressKey)

        // Safety timer: auto-complete if complete() is not called in time
        val timer = Runnable {
            // The timer rechecks pending state, so it does nothing if complete() won the race.
            if (isPending(progressKey)) {
                complete(progressKey, DoorCompletionResult.SAFETY_TIMEOUT)
            }
        }
        synchronized(pendingDoorIds) { safetyTimers.put(progressKey, timer) }?.let { mainHandler.removeCallbacks(it) }
        // The timer runs on the main looper after 30 s.
        mainHandler.postDelayed(timer, API_TIMEOUT_MS)
    }

    /**
     * Complete progress for given doorKey.
     * Cancels safety timer and notifies observers.
     *
     * @param progressKey  Door key ("intercomId_doorNumber" or "intercomId_WILDCARD")
     * @param result       Result of door opening (OPENED, FAILED, TIMEOUT, SAFETY_TIMEOUT)
     */
    fun complete(progressKey: String, result: DoorCompletionResult? = null) {
        cancelSafetyTimer(progressKey)
        // Only the call that actually removes the key notifies observers. A repeated complete()
        // for the same key only cancels the timer.
        val wasPending = synchronized(pendingDoorIds) {
            pendingDoorIds.remove(progressKey).also { removed ->
                // Track this completion so a late arrival can be detected.
                if (removed) {
                    // The cache holds at most 20 keys. Older entries are evicted, and
                    // wasRecentlyCompleted then returns false for them.
                    recentCompletedDoorIds.put(progressKey, true)
                }
            }
        }
        if (wasPending) {
            // Observers get a snapshot, so adding or removing one during dispatch does not change
            // this round. Delivery is posted, so it runs after complete() returns, even on the
            // main thread.
            val observersCopy = synchronized(pendingDoorIds) { observers.toList() }
            mainHandler.post {
                for (observer in observersCopy) {
                    observer(progressKey, result)
                }
            }
        }
    }

    /** Check if particular doorKey has progress active */
    fun isPending(progressKey: String): Boolean {
        return synchronized(pendingDoorIds) { pendingDoorIds.contains(progressKey) }
    }

    /** Returns true if this doorKey was recently completed. */
    fun wasRecentlyCompleted(progressKey: String): Boolean {
        return synchronized(pendingDoorIds) {
            recentCompletedDoorIds[progressKey] == true
        }
    }

    /** Clear the recently-completed marker for a key. */
    fun clearRecentlyCompleted(progressKey: String) {
        synchronized(pendingDoorIds) {
            recentCompletedDoorIds.remove(progressKey)
        }
    }

    fun addObserver(observer: (String, DoorCompletionResult?) -> Unit) {
        synchronized(pendingDoorIds) { observers.add(observer) }
    }

    fun removeObserver(observer: (String, DoorCompletionResult?) -> Unit) {
        synchronized(pendingDoorIds) { observers.remove(observer) }
    }

    /**
     * Clears state and timers without notifying observers. Registered observers stay.
     */
    fun resetAll() {
        synchronized(pendingDoorIds) {
            pendingDoorIds.clear()
            recentCompletedDoorIds.evictAll()  // also clear completion history
            for (timer in safetyTimers.values) {
                mainHandler.removeCallbacks(timer)
            }
            safetyTimers.clear()
        }
    }

    private fun cancelSafetyTimer(progressKey: String) {
        synchronized(pendingDoorIds) { safetyTimers.remove(progressKey) }?.let { mainHandler.removeCallbacks(it) }
    }
}
