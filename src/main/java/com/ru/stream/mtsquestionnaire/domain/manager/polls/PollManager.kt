/*
 * Declares how polls are registered, shown through a URL callback, checked for a current one, and
 * pruned.
 */
package com.ru.stream.mtsquestionnaire.domain.manager.polls

import com.ru.stream.mtsquestionnaire.data.models.PollToShow

interface PollManager {

    fun registeredPoll(pollToShow: PollToShow, action: ((String) -> Unit)?)

    fun showPoll(action: ((String) -> Unit)?)

    fun getExpired(): Long

    fun hasPoll(): Boolean

    fun removeExpiredPolls()
}
