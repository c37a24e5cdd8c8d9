/*
 * Data class for one archive video item: a URL plus mutable playback state such as position,
 * speed, audio, time and last frame. All instances share one id and one view type.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.data

import android.graphics.Bitmap
import com.ub.smartresident.R
import java.util.Date
import ru.telvolin.lib.base.presentation.adapters.IItemType

data class VideoArchiveData(
    val videoUrl: String,
    var isPlayed: Boolean = false,
    val updateVideoUrl: Boolean = true,
    var timePlayed: Long = 0,
    var enableAudio: Int = 0,
    val invideonId: String? = null,
    var time: Date? = null,
    var playSpeed: Int = 1,
    var volume: Boolean = false,
    var lastFrameBitmap: Bitmap? = null,
    val showContacts: Boolean = true
) : IItemType {

    /**
     * Data-class equality covers every constructor property, the mutable ones included. Changing
     * isPlayed or timePlayed after creation makes an otherwise identical item compare unequal.
     */
    override fun compareItem(old: IItemType): Boolean {
        return this == old
    }
    companion object {
        const val ITEM_ID = "VideoArchiveData"
        const val TYPE = R.layout.item_events_empty_list
    }

    /**
     * Every instance returns the same id, so ids alone cannot tell two of these items apart.
     */
    override fun itemId(): String {
        return ITEM_ID
    }

    override fun getItemType(): Int {
        return TYPE
    }

}
