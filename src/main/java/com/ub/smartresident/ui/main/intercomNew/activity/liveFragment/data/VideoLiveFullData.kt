/*
 * Holds the one row shown on the live video screen: the stream URL, credentials and playback
 * flags. The feature copies it on every UI event.
 */
package com.ub.smartresident.ui.main.intercomNew.activity.liveFragment.data

import com.ub.smartresident.R
import ru.telvolin.lib.base.presentation.adapters.IItemType

data class VideoLiveFullData(
    val videoUrl: String,
    val isPlayed: Boolean = false,
    val updateVideoUrl: Boolean = true,
    var enableAudio: Int = 0,
    val id: String,
    val token: String?,
    val invideonId: String?
) : IItemType {
    companion object {
        const val ITEM_ID = "VideoLiveFullData"
        const val TYPE = R.layout.item_video_live
    }

    /**
     * Every instance returns the same ITEM_ID, so consecutive lists hold one identity and only its
     * contents change.
     */
    override fun itemId(): String = ITEM_ID
    override fun getItemType(): Int = TYPE
    /**
     * Uses data-class equality, so any field change counts as changed content, such as enableAudio
     * going from 0 to 1.
     */
    override fun compareItem(old: IItemType): Boolean = this == old

}
