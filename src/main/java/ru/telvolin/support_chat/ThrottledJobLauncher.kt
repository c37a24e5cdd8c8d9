/*
 * Spaces the per-title handling of read items that were newly added to a chat list, so that each
 * item's owner.awaitRecentSend runs about 3000 ms after the last one for the same title. Last-send
 * times and pending jobs live in the owner's maps, keyed by title and guarded by throttleMutex. A
 * call that comes inside the window replaces the title's pending job with a delayed one.
 */
package ru.telvolin.support_chat

import java.util.Calendar
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.withLock

class ThrottledJobLauncher(private val owner: ChatViewModel) {

    suspend fun launch(startSize: Int, currentList: List<ChatListItem>) {
        // This picks the items after the first startSize. For example, startSize 3 with 5 items
        // gives the last 2, and a startSize above the size skips everything.
        currentList.takeIf { it.isNotEmpty() }
            ?.takeIf { startSize <= currentList.size }
            ?.takeLast(currentList.size - startSize)
            ?.filter { it.isRead }
            ?.forEach { item ->
                val now = owner.clock.now().timeInMillis
                // A title never sent before counts as sent at 0, so dt is large and the item goes
                // straight through.
                val last = owner.lastSentTimes[item.title] ?: 0L
                val dt = now - last

                if (dt > 3000L) {
                    owner.awaitRecentSend(item)
                    owner.throttleMutex.withLock {
                        owner.lastSentTimes[item.title] = Calendar.getInstance().timeInMillis
                        owner.activeJobs[item.title]?.cancel()
                    }
                } else {
                    // Too soon after the last send: replace any pending job with one deferred by the remaining time.
                    val delayTime = 3000L - dt
                    owner.throttleMutex.withLock {
                        owner.activeJobs[item.title]?.cancel()
                        owner.activeJobs[item.title] = ViewModelLauncher.launch(owner) {
                            delay(delayTime)
                            owner.awaitRecentSend(item)
                            owner.throttleMutex.withLock {
                                owner.lastSentTimes[item.title] = Calendar.getInstance().timeInMillis
                            }
                        }
                    }
                }
            }
    }
}
