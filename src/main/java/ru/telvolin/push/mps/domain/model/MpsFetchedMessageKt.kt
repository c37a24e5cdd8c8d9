/*
 * Converts an MPS payload into an Intent whose extras are the payload fields as strings, plus a
 * type marker, with titles prefixed.
 */
@file:JvmName("MpsFetchedMessageKt")

package ru.telvolin.push.mps.domain.model

import android.content.Intent

import androidx.core.os.bundleOf

import com.google.gson.GsonBuilder

internal fun MpsPayload.toIntent(): Intent? {
    return try {
        val gson = GsonBuilder().create()

        // Marks the intent as an MPS push message
        val typeEntry = object : Map.Entry<String, String> {
            override val key: String
                get() = "MPS_MESSAGE_TYPE"
            override val value: String
                get() = "MPS_MESSAGE_TYPE_PUSH"
        }

        // Round-tripping through JSON gives the fields as a map. Any value that is not a JSON
        // string fails the String cast, so the whole conversion returns null. The marker comes
        // last and overrides a payload key of the same name.
        val map = gson.fromJson(gson.toJson(this), Map::class.java).entries.plus(setOf(typeEntry)).map {
            prependPrefixIfRequired((it.key as String) to (it.value as String))
        }.toTypedArray()

        val bundle = bundleOf(*map)
        Intent().putExtras(bundle)
    } catch (e: Throwable) {
        null
    }
}

internal fun MpsPush.toIntent(): Intent? {
    return payload?.toIntent()
}

private fun prependPrefixIfRequired(pair: Pair<String, String>) =
    if (pair.first == "title" || pair.first == "title-open") {
        // For example, title "Sale" becomes "MPS: Sale".
        pair.first to "MPS: ${pair.second}"
    } else pair
