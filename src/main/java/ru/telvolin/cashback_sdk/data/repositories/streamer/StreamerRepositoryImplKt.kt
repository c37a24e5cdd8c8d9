/*
 * Shares the streamer repository's preference names and maps a queried streamer's id and cashback
 * value into the domain Streamer.
 */
package ru.telvolin.cashback_sdk.data.repositories.streamer

import ru.telvolin.cashback_sdk.domain.model.streamer.Streamer

import telvoRio.ordinary.StreamerQuery

internal const val PREFS_NAME = "prefs:streamerCashbackSdk"
internal const val STREAMER_KEY = "user:streamerCashbackSdk"

internal fun StreamerQuery.Streamer.toStreamer() = Streamer(id, cashbackValue)
