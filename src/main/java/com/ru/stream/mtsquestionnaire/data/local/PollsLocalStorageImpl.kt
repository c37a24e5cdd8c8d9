/*
 * Caches the poll list as one Gson JSON string in private SharedPreferences and reads it back as
 * Poll objects.
 */
package com.ru.stream.mtsquestionnaire.data.local

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ru.stream.mtsquestionnaire.data.models.Poll

const val TNPS_SHARED_NAME = "tnps_cache"

class PollsLocalStorageImpl(private val context: Context) : PollsLocalStorage {

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(TNPS_SHARED_NAME, Context.MODE_PRIVATE)

    private val pollsTag = "polls"

    private val typeToken = object : TypeToken<List<Poll>>() {}

    override fun getPolls(): List<Poll> {
        val pollsJson = sharedPreferences.getString(pollsTag, null)
        // A missing key, unparsable JSON or a JSON null failing the cast all yield an empty
        // mutable list.
        return pollsJson?.let {
            val polls = try {
                Gson().fromJson(it, typeToken.type) as List<Poll>
            } catch (e: Exception) {
                mutableListOf<Poll>()
            }
            polls.toMutableList()
        } ?: mutableListOf()
    }

    override fun cachePolls(polls: List<Poll>) {
        val pollsJson = Gson().toJson(polls)
        // commit writes synchronously, so the new list, replacing the old one, is stored before
        // this returns.
        sharedPreferences
            .edit()
            .putString(pollsTag, pollsJson)
            .commit()
    }

    override fun removePolls() {
        // clear drops every key in the tnps_cache file, not just polls; apply writes
        // asynchronously.
        sharedPreferences
            .edit()
            .clear()
            .apply()
    }

}
