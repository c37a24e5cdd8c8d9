/*
 * Holds one video archive player item keyed by a watch token instead of a URL, with mutable
 * playback fields updated in place. It is shaped like VideoArchiveFullData but uses a Long elapsed
 * time, a playSpeed default of 1000 and its own layout as view type.
 */
package com.ub.smartresident.ui.main.intercomNew.activity.fragment.data

import android.graphics.Bitmap
import com.ub.smartresident.R
import java.util.Date
import ru.telvolin.lib.base.presentation.adapters.IItemType

data class VideoArchiveFullDataNew(
    val watchToken: String,
    var isPlayed: Boolean = false,
    var timePlayed: Long = 0,
    val updateVideoUrl: Boolean = true,
    var isHover: Boolean = false,
    var lastPosition: Int = 0,
    var enableAudio: Int = 0,
    var playSpeed: Int = 1000,
    val invideonId: String? = null,
    var time: Date? = null,
    var volume: Boolean = false,
    var lastFrameBitmap: Bitmap? = null
): IItemType {
    override fun itemId(): String = ITEM_ID

    /**
     * Data-class equality covers all constructor properties, including the mutable ones and
     * lastFrameBitmap. Changing any of them after creation makes this return false against an
     * earlier copy.
     */
    override fun compareItem(old: IItemType): Boolean {
        return this == old
    }

    override fun getItemType(): Int = TYPE

    companion object {
        /**
         * This id differs from the older class's id, so the two item kinds never share an id.
         */
        const val ITEM_ID = "VideoArchiveFullDataNew"
        const val TYPE = R.layout.item_video_full_new
    }
}
