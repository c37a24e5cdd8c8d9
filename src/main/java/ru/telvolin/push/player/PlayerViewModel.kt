/*
 * Holds player state for the UI: each on* call publishes a PlaybackState through LiveData, and the
 * Suspendable ones also record lastPlaybackState. savePrePausedState pairs that last state with
 * view visibilities so that readSavedState can hand them back later.
 */
package ru.telvolin.push.player

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

internal class PlayerViewModel : ViewModel() {

    /**
     * Init, Paused and Resumed never touch this, so after onPaused it still holds, for example,
     * Playing.
     */
    var lastPlaybackState: Suspendable? = null
        private set

    /**
     * Assigning value requires the main thread, so every on* method must be called there.
     */
    private val _playbackState = MutableLiveData<PlaybackState>()
    val playbackState: LiveData<PlaybackState> = _playbackState

    fun onPlayerViewCreated() {
        _playbackState.value = PlaybackState.Init
    }

    fun onStartLoading() {
        lastPlaybackState = PlaybackState.Loading
        _playbackState.value = PlaybackState.Loading
    }

    fun onNetworkError() {
        lastPlaybackState = PlaybackState.Error.Internet
        _playbackState.value = PlaybackState.Error.Internet
    }

    fun onUpdating() {
        lastPlaybackState = PlaybackState.Updating
        _playbackState.value = PlaybackState.Updating
    }

    fun onIntentError() {
        lastPlaybackState = PlaybackState.Error.Intent
        _playbackState.value = PlaybackState.Error.Intent
    }

    fun onServiceError() {
        lastPlaybackState = PlaybackState.Error.Service
        _playbackState.value = PlaybackState.Error.Service
    }

    fun onStartPlaying() {
        lastPlaybackState = PlaybackState.Playing
        _playbackState.value = PlaybackState.Playing
    }

    fun onPaused() {
        // Publishes Paused without updating lastPlaybackState, keeping the state to restore.
        _playbackState.value = PlaybackState.Paused
    }

    fun onResumed() {
        _playbackState.value = PlaybackState.Resumed
    }

    /**
     * Replaced on each save made while a last state exists; nothing here clears it, so
     * readSavedState may return an older snapshot.
     */
    private var savedPlayerState: PlayerState? = null

    /**
     * Saves the last suspendable state together with the view visibilities;
     * nothing is saved while no such state has been reached.
     */
    fun savePrePausedState(visibilities: Map<Int, Boolean>) {
        lastPlaybackState?.let { state ->
            savedPlayerState = PlayerState(state, visibilities)
        }
    }

    fun readSavedState(): PlayerState? = savedPlayerState
}
