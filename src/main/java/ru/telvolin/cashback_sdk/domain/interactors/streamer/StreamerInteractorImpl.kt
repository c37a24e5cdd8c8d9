/*
 * Passes every StreamerInteractor call straight to StreamerRepository without adding logic. Any
 * state behind idIsShown, setStreamerId and clear therefore lives in the repository, and changes
 * to that behaviour belong there.
 */
package ru.telvolin.cashback_sdk.domain.interactors.streamer

import ru.telvolin.cashback_sdk.domain.model.streamer.Streamer
import ru.telvolin.cashback_sdk.domain.repositories.streamer.StreamerRepository

internal class StreamerInteractorImpl(private val streamerRepository: StreamerRepository) :
    StreamerInteractor {

    /**
     * A null from the repository is passed through unchanged.
     */
    override suspend fun getStreamer(): Streamer? {
        return streamerRepository.getStreamer()
    }

    override fun idIsShown(id: Int): Boolean {
        return streamerRepository.idIsShown(id)
    }

    override fun setStreamerId(id: Int) {
        streamerRepository.setStreamerId(id)
    }

    override fun clear() {
        streamerRepository.clear()
    }
}
