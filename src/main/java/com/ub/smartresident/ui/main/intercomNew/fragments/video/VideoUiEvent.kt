/*
 * Closed set of inputs the video screen reports, all payload-free singletons, so a `when` over
 * them can be exhaustive and each event compares by identity.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.video

import ru.telvolin.lib.base.presentation.mvvm.UiEvent

sealed class VideoUiEvent : UiEvent {
    object Update : VideoUiEvent()
    object Stop : VideoUiEvent()
    object Resume : VideoUiEvent()
    object Destroy : VideoUiEvent()
    object VideoError : VideoUiEvent()
    object OnResize : VideoUiEvent()
    object TogglePlay : VideoUiEvent()
    object ToggleSound : VideoUiEvent()
    object IncrementAppRate : VideoUiEvent()
    object OpenDoorSlided : VideoUiEvent()
}
