/*
 * Declares one-shot actions for the video archive screen, each carrying only what its handler
 * needs, such as a touch event or a calendar range.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.domain

import android.view.MotionEvent
import com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.data.VideoArchiveData
import ru.telvolin.lib.base.presentation.mvvm.SingleAction

sealed class VideoArchiveAction : SingleAction {
    data class OnStop(val item: VideoArchiveData) : SingleAction
    object ShowContacts : SingleAction
    data class OnTouchAction(val event: MotionEvent?) : SingleAction
    /**
     * token defaults to null, but zentarixId must be passed explicitly even when null.
     */
    data class OnResize(
        val intercomId: String,
        val time: Long,
        val token:String? = null,
        val zentarixId: String?,
    ) : SingleAction
    /**
     * Carries no data, so one shared instance serves every emission.
     */
    data object OnChangeSpeed : SingleAction
    /**
     * All three values are nullable, so handlers must cope with an unset range or day.
     */
    data class Calendar(
        val start: Long?,
        val end: Long?,
        val startSelectedDay: Long?,
    ) : SingleAction
    data class ShowDownloadButton(
        val show:Boolean
    ): SingleAction
}
