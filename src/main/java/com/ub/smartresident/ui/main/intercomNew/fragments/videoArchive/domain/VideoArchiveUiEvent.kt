/*
 * Lists the actions the video archive screen sends to its view model as UiEvent values, some
 * carrying an archive item, a time or a player the view created. Most extend the sealed class, so
 * a when over it can be exhaustive, but the first three objects only implement UiEvent.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.domain

import android.view.MotionEvent
import android.widget.FrameLayout
import com.ub.smartresident.ui.main.intercomNew.fragments.PlayerComponent
import com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.data.VideoArchiveData
import com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.data.VideoArchiveNewData
import com.calvinex.cloudsdk.CloudPlayerSDK
import ru.telvolin.lib.base.presentation.mvvm.UiEvent

sealed class VideoArchiveUiEvent : UiEvent {

    /**
     * A when over VideoArchiveUiEvent never matches these, so handlers must test for them as plain
     * UiEvent values.
     */
    object RefreshLayoutSwiped : UiEvent
    object Destroy : UiEvent
    object Update : UiEvent
    object LoadMoreEvents : VideoArchiveUiEvent()
    object Calendar : VideoArchiveUiEvent()
    object OnShowContacts : VideoArchiveUiEvent()

    /**
     * A plain class, unlike its siblings, so two events with equal times are still not equal.
     */
    class OnEventTimeSelected(val time: Long, val selectedTime: Long) : VideoArchiveUiEvent()

    data class OnTimeSelected(val time: Long) : VideoArchiveUiEvent()

    data class OnDateSelected(val time: Long) : VideoArchiveUiEvent()
    data class Play(val item: VideoArchiveData) : VideoArchiveUiEvent()
    data class OnPlayerCreatedInvideon(
        val playerComponent: PlayerComponent
    ) : VideoArchiveUiEvent()

    /**
     * Time in whole seconds as an Int, unlike the Long times above.
     */
    data class SetTime(val timeSec: Int) : VideoArchiveUiEvent()
    data class Stop(val item: VideoArchiveData) : VideoArchiveUiEvent()
    object OnStop : VideoArchiveUiEvent()
    data class SoundOff(val item: VideoArchiveData) : VideoArchiveUiEvent()
    data class SoundOn(val item: VideoArchiveData) : VideoArchiveUiEvent()
    data class OnResize(val item: VideoArchiveData) : VideoArchiveUiEvent()
    data class OnResizeNew(val item: VideoArchiveNewData) : VideoArchiveUiEvent()
    /**
     * Both values are nullable, so handlers must check each before use.
     */
    data class OnPlayerCreated(val videoLibrary: CloudPlayerSDK?, val frameLayout: FrameLayout?) : VideoArchiveUiEvent()
    data class OnPlayerCreatedNew(val videoLibrary: CloudPlayerSDK?, val frameLayout: FrameLayout?) : VideoArchiveUiEvent()
    data class OnTouchEvent(val event: MotionEvent?) : VideoArchiveUiEvent()
    data class OnPlayerChangeSpeed(val videoArchiveData: VideoArchiveData) : VideoArchiveUiEvent()
    /**
     * Carries the speed itself, while OnPlayerChangeSpeed carries only the archive item.
     */
    data class OnPlayerChangedSpeed(val speed: Int) : VideoArchiveUiEvent()
}
