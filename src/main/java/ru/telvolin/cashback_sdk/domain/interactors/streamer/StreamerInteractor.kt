/*
 * Declares streamer lookup, per-id shown checks, storing a streamer id, and clearing.
 */
package ru.telvolin.cashback_sdk.domain.interactors.streamer

import ru.telvolin.cashback_sdk.domain.model.streamer.Streamer

internal interface StreamerInteractor {
    suspend fun getStreamer(): Streamer?

    fun idIsShown(id: Int): Boolean

    fun setStreamerId(id: Int)

    fun clear()
}
