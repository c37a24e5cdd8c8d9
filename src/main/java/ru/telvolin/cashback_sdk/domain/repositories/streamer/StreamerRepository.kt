/*
 * Declares a suspend load of a nullable Streamer, plus synchronous calls to set an id, test one
 * with idIsShown, and clear.
 */
package ru.telvolin.cashback_sdk.domain.repositories.streamer

import ru.telvolin.cashback_sdk.domain.model.streamer.Streamer

internal interface StreamerRepository {

    suspend fun getStreamer(): Streamer?

    fun idIsShown(id: Int): Boolean

    fun setStreamerId(id: Int)

    fun clear()
}
