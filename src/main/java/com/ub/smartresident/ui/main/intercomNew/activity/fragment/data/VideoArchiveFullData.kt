/*
 * Holds one video archive player item: a fixed video URL plus mutable playback fields such as
 * played flag, elapsed time, position, audio, speed, volume and last frame. Callers update these
 * fields in place, and a list adapter treats the item as an IItemType with a layout resource as
 * its view type.
 */
package com.ub.smartresident.ui.main.intercomNew.activity.fragment.data

import android.graphics.Bitmap
import com.ub.smartresident.R
import java.util.Date
import ru.telvolin.lib.base.presentation.adapters.IItemType

data class VideoArchiveFullData(
    val videoUrl: String,
    var isPlayed: Boolean = false,
    var timePlayed: Int = 0,
    val updateVideoUrl: Boolean = true,
    var isHover: Boolean = false,
    var lastPosition: Int = 0,
    var enableAudio: Int = 0,
    val invideonId: String? = null,
    var time: Date? = null,
    var playSpeed: Int = 1,
    var volume: Boolean = false,
    var lastFrameBitmap: Bitmap? = null
): IItemType {
    /**
     * The id is constant, so every instance of this class reports the same id.
     */
    override fun itemId(): String = ITEM_ID

    override fun compareItem(old: IItemType): Boolean {
        // Data-class equality compares every constructor property, so a change to any mutable
        // playback field makes the item differ from its old copy.
        return this == old
    }

    override fun getItemType(): Int = TYPE

    companion object {
        const val ITEM_ID = "VideoArchiveFullData"
        const val TYPE = R.layout.item_events_empty_list
    }
}
