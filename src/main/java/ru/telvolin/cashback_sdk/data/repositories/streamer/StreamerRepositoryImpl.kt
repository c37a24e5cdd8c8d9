/*
 * Remembers which streamer ids have been shown and loads the current streamer through an Apollo
 * query stamped with the device's local time. Shown ids are kept in private SharedPreferences,
 * with an in-memory list as a fast path. The list starts empty and is filled lazily, both by reads
 * that hit preferences and by setStreamerId. clear resets both stores.
 */
package ru.telvolin.cashback_sdk.data.repositories.streamer

import android.content.Context
import android.content.SharedPreferences

import com.apollographql.apollo3.ApolloClient

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

import ru.telvolin.cashback_sdk.data.mappers.graphQlException
import ru.telvolin.cashback_sdk.domain.model.optional.Optional
import ru.telvolin.cashback_sdk.domain.model.optional.toOptional
import ru.telvolin.cashback_sdk.domain.model.streamer.Streamer
import ru.telvolin.cashback_sdk.domain.repositories.streamer.StreamerRepository

import telvoRio.ordinary.StreamerQuery

internal class StreamerRepositoryImpl(
    private val apolloClient: ApolloClient,
    context: Context,
) : StreamerRepository {

    private val prefs: SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    private var cache: Optional<MutableList<Int>> = Optional.toOptional<MutableList<Int>>(null)

    /**
     * Preferences are read only when the cache misses, and a hit there is copied into the cache. A
     * missing key reads as 0, which means not shown.
     */
    override fun idIsShown(id: Int): Boolean {
        return cache.component1()?.contains(id) == true ||
                (prefs.getInt("${STREAMER_KEY}_$id", 0) != 0)
            .also {
                if (it) {
                    cache.component1()?.add(id) ?: run { cache = mutableListOf(id).toOptional() }
                }
            }
    }

    override fun setStreamerId(id: Int) {
        prefs.edit().putInt("${STREAMER_KEY}_$id", id).apply()
        cache.component1()?.add(id) ?: run { cache = mutableListOf(id).toOptional() }
    }

    override fun clear() {
        prefs.edit().clear().apply()
        cache = Optional.toOptional<MutableList<Int>>(null)
    }

    /**
     * Throws the mapped GraphQL exception when there is one; otherwise returns the converted
     * streamer, or null if the response has none.
     */
    override suspend fun getStreamer(): Streamer? {
        val calendar: Calendar = Calendar.getInstance()
        val timeZone: TimeZone = TimeZone.getDefault()
        val dateFormat = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ssZZZ",
            Locale.getDefault()
        ).apply { this.timeZone = timeZone }
        // With the pattern above, the offset comes out as, for example, +0300, so inserting a
        // colon two characters from the end yields +03:00.
        val formattedDate = dateFormat.format(calendar.time)
        // Turns the "+HHmm" zone offset into "+HH:mm"
        val finalDate = StringBuilder(formattedDate).insert(formattedDate.length - 2, ":")
        val response = apolloClient
            .query(StreamerQuery(finalDate.toString()))
            .execute()
        val graphQlException = response.graphQlException()
        return if (graphQlException != null) {
            throw graphQlException
        } else {
            response.data?.streamer?.toStreamer()
        }
    }

}
