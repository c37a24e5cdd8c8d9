/*
 * Defines the sealed set of events the full-screen live video view sends to its view model: open a
 * door by id; play, stop, mute or unmute a given VideoLiveFullData item; react to lifecycle resume
 * and stop; and close.
 */
package com.ub.smartresident.ui.main.intercomNew.activity.liveFragment.domain

import com.ub.smartresident.ui.main.intercomNew.activity.liveFragment.data.VideoLiveFullData

import ru.telvolin.lib.base.presentation.mvvm.UiEvent

sealed class VideoLiveFullUiEvent: UiEvent {
    object Update: UiEvent

    data class OpenDoor(
        val id: String
    ): VideoLiveFullUiEvent()

    data class Play(
        val item: VideoLiveFullData
    ): VideoLiveFullUiEvent()

    data class Stop(
        val item: VideoLiveFullData
    ): VideoLiveFullUiEvent()

    data class SoundOff(
        val item: VideoLiveFullData
    ): VideoLiveFullUiEvent()

    data class SoundOn(
        val item: VideoLiveFullData
    ): VideoLiveFullUiEvent()

    object OnResume: VideoLiveFullUiEvent()

    object OnStop: VideoLiveFullUiEvent()

    object Close: VideoLiveFullUiEvent()
}
