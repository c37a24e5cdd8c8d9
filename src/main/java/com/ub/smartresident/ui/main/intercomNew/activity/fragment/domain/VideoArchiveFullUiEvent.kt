/*
 * Declares the closed set of user actions the screen can send, each a UiEvent subtype carrying a
 * media item, a seek amount in seconds, or nothing.
 */
package com.ub.smartresident.ui.main.intercomNew.activity.fragment.domain

import com.ub.smartresident.ui.main.intercomNew.activity.fragment.data.VideoArchiveFullData
import com.ub.smartresident.ui.main.intercomNew.activity.fragment.data.VideoArchiveFullDataNew

import ru.telvolin.lib.base.presentation.mvvm.UiEvent

sealed class VideoArchiveFullUiEvent : UiEvent {
    /**
     * Takes a VideoArchiveFullData item; the matching New variants below take a
     * VideoArchiveFullDataNew item instead.
     */
    data class Play(val item: VideoArchiveFullData): VideoArchiveFullUiEvent()
    data class Stop(val item: VideoArchiveFullData): VideoArchiveFullUiEvent()
    data class SoundOn(val item: VideoArchiveFullData): VideoArchiveFullUiEvent()
    data class SoundOff(val item: VideoArchiveFullData): VideoArchiveFullUiEvent()
    data class PlayNew(val item: VideoArchiveFullDataNew): VideoArchiveFullUiEvent()
    data class StopNew(val item: VideoArchiveFullDataNew): VideoArchiveFullUiEvent()
    data class SoundOnNew(val item: VideoArchiveFullDataNew): VideoArchiveFullUiEvent()
    data class SoundOffNew(val item: VideoArchiveFullDataNew): VideoArchiveFullUiEvent()

    data class OnTimeChanged(val sec: Int): VideoArchiveFullUiEvent()

    data class Forward(val sec: Int): VideoArchiveFullUiEvent()
    /**
     * Seconds are Long here but Int in Forward and Back.
     */
    data class ForwardNew(val sec: Long): VideoArchiveFullUiEvent()
    data class Back(val sec: Int): VideoArchiveFullUiEvent()
    data class BackNew(val sec: Long): VideoArchiveFullUiEvent()
    /**
     * Implements UiEvent directly, so it sits outside this sealed class and a when over
     * VideoArchiveFullUiEvent never matches it.
     */
    object Update : UiEvent
    object Close : VideoArchiveFullUiEvent()
    object NextVideo : VideoArchiveFullUiEvent()
    object OnStop : VideoArchiveFullUiEvent()

}
