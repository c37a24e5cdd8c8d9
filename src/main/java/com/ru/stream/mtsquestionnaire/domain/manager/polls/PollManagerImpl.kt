/*
 * Schedules polls over a stored list kept by the repository. A poll with zero delay goes straight
 * to the callback. Any other poll is stored with displayAfter and expireAfter times in epoch
 * milliseconds. showPoll, getExpired and hasPoll all test the same window: now is at least
 * displayAfter and before expireAfter. Each change is saved back through cachePolls.
 */
package com.ru.stream.mtsquestionnaire.domain.manager.polls

import android.os.Handler
import android.os.Looper
import com.ru.stream.mtsquestionnaire.data.models.Poll
import com.ru.stream.mtsquestionnaire.data.models.PollToShow
import com.ru.stream.mtsquestionnaire.domain.repository.Repository
import java.util.concurrent.TimeUnit

internal class PollManagerImpl(private val repository: Repository) : PollManager {

    override fun registeredPoll(pollToShow: PollToShow, action: ((String) -> Unit)?) {
        // Zero delay skips caching entirely, and removePolls then clears every stored poll, not
        // just this one.
        when(pollToShow.displayDelay == 0L) {
            true -> {
                postOnUI(pollToShow.url, action)
                repository.removePolls()
            }
            false -> { cachePoll(pollToShow)
            }
        }
    }

    override fun showPoll(action: ((String) -> Unit)?) {
        with(System.currentTimeMillis()) {
            val polls = repository.getPolls()
            polls.firstOrNull {
                // Keeps the first poll whose window contains now; with displayAfter 1000 and
                // expireAfter 5000 it matches at 1000 but not at 5000.
                !(this@with < it.displayAfter || this@with >= it.expireAfter)
            }?.run {
                postOnUI(url, action)
                polls.remove(this)
                repository.cachePolls(polls)
            }
        }
    }

    /**
     * Gives the expireAfter of the first poll in its window, or 0 when no poll is.
     */
    override fun getExpired(): Long {
        return System.currentTimeMillis().let { current ->
            repository.getPolls().firstOrNull {
                !(current < it.displayAfter || current >= it.expireAfter)
            }
        }?.run {
            expireAfter
        } ?: 0L
    }

    override fun hasPoll(): Boolean {
        return System.currentTimeMillis().let { current ->
            repository.getPolls().any {
                !(current < it.displayAfter || current >= it.expireAfter)
            }
        }
    }

    override fun removeExpiredPolls() {
        val current = System.currentTimeMillis()
        repository.getPolls()
            .filter { current < it.expireAfter }
            .onEach {
                // Kept polls restart their window from now, so one with displayDelay 30 is due 30
                // seconds after this call.
                it.displayAfter = current + TimeUnit.SECONDS.toMillis(it.displayDelay)
            }.let {
                repository.cachePolls(it)
            }
    }

    private fun cachePoll(pollToShow: PollToShow) {
        Poll(
            id = pollToShow.id,
            url = pollToShow.url,
            displayDelay = pollToShow.displayDelay,
            displayAfter = System.currentTimeMillis()
                .plus(TimeUnit.SECONDS.toMillis(pollToShow.displayDelay)),
            expireAfter = System.currentTimeMillis()
                .plus(TimeUnit.SECONDS.toMillis(pollToShow.expirationTimeout))
        ).let { poll ->
            repository.getPolls().run {
                add(poll)
                repository.cachePolls(this)
            }
        }
    }

    /**
     * Posting to the main looper runs the callback on the main thread, whatever thread the caller
     * is on.
     */
    private fun postOnUI(url: String, action: ((String) -> Unit)?) {
        Handler(Looper.getMainLooper()).post { action?.invoke(url) }
    }
}
