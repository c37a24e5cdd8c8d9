/*
 * Storage contract for reading, replacing and clearing the cached poll list.
 */
package com.ru.stream.mtsquestionnaire.data.local

import com.ru.stream.mtsquestionnaire.data.models.Poll

interface PollsLocalStorage {
    fun getPolls(): List<Poll>
    fun cachePolls(polls: List<Poll>)
    fun removePolls()
}
