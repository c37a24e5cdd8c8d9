/*
 * Loads a Streamer through the interactor on a coroutine and publishes it as LiveData, keeping at
 * most one load job at a time. Clearing cancels that job, resets the LiveData to null and clears
 * the interactor.
 */
package ru.telvolin.cashback_sdk.presentation.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import ru.telvolin.cashback_sdk.domain.interactors.streamer.StreamerInteractor
import ru.telvolin.cashback_sdk.domain.model.streamer.Streamer

internal class GiftViewModel @Inject constructor(
    private val streamerInteractor: StreamerInteractor,
) : ViewModel() {
    private var giftJob: Job? = null

    private val _gift = MutableLiveData<Streamer?>()
    val gift: MutableLiveData<Streamer?>
        get() = _gift

    fun receiveCashbackGift() {
        // Only the latest job is kept; an earlier one is cancelled before a new one starts.
        giftJob?.cancel()
        giftJob = viewModelScope.launch {
            try {
                val streamer = streamerInteractor.getStreamer()
                // Assigning value directly is allowed here because viewModelScope runs on the main
                // dispatcher.
                _gift.value = streamer
            } catch (_: Throwable) {
                // Failures are ignored; the current gift value is left unchanged.
            }
        }
    }
    /**
     * A null id counts as already shown, so idIsShown(null) returns true; any other id is checked
     * by the interactor.
     */
    fun idIsShown(id: Int?) = id?.let { streamerInteractor.idIsShown(it) } ?: true

    fun setStreamerId(id: Int) {
        return streamerInteractor.setStreamerId(id)
    }

    fun clearStreamerId() {
        // The job is cancelled before the reset so that a load still in flight is stopped.
        giftJob?.cancel()
        _gift.value = null
        streamerInteractor.clear()
    }
}
