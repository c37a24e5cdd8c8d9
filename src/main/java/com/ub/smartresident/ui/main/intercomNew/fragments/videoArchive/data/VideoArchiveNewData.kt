/*
 * Data class for an archive video item keyed by a watch token and a timestamp, with mutable
 * playback state. By default it starts marked as playing, with playSpeed 1000.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.data

import android.graphics.Bitmap
import com.ub.smartresident.R
import ru.telvolin.lib.base.presentation.adapters.IItemType

data class VideoArchiveNewData(
    val watchToken: String,
    var isPlayed: Boolean = true,
    val updateVideoUrl: Boolean = true,
    var timePlayed: Int = 0,
    var enableAudio: Int = 0,
    val timeStamp: Long = 0,
    var playSpeed: Int = 1000,
    var lastFrameBitmap: Bitmap? = null,
    val showContacts: Boolean = true
) : IItemType {

    /**
     * Equality is structural over all constructor fields, mutable ones included. For example,
     * copies that differ only in timePlayed, 0 versus 5, compare unequal.
     */
    override fun compareItem(old: IItemType): Boolean {
        return this == old
    }
    companion object {
        const val ITEM_ID = "VideoArchiveNewData"
        const val TYPE = R.layout.item_video_archive_new
    }

    override fun itemId(): String {
        return ITEM_ID
    }

    override fun getItemType(): Int {
        return TYPE
    }

}
