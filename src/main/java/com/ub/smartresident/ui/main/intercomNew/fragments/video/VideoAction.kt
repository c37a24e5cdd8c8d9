/*
 * Closed set of commands for the video screen: each object case carries no data, while each data
 * class case carries the URL, controls, token or text resource that command needs.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.video

import com.ub.smartresident.ui.main.intercomNew.fragments.video.data.VideoData

import ru.telvolin.lib.base.presentation.mvvm.SingleAction

sealed class VideoAction : SingleAction {
    data class ShowToast(val textRes: Int) : VideoAction()
    object ShowOpenedDoorDialog : VideoAction()
    object CloseScreen : VideoAction()
    object Vibrate : VideoAction()
    object StopVideo : VideoAction()
    /**
     * Both StartVideo and OnResize take a nullable token, so any handler must cope with its
     * absence.
     */
    data class StartVideo(val url: String, val control: VideoData, val watchToken: String?) : VideoAction()
    data class TogglePlay(val control: VideoData) : VideoAction()
    data class OnResize(val url: String, val id: String, val token: String?) : VideoAction()
    data class ToggleSound(val control: VideoData) : VideoAction()
}
