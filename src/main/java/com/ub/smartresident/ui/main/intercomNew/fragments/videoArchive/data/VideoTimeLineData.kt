/*
 * Describes one timeline row for a list adapter: the recorded time pieces, the current time, and
 * an optional scale mode and player. The companion supplies its layout-based item type and a fixed
 * id.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.data

import androidx.annotation.LayoutRes
import com.ub.smartresident.R
import com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.view.TimePieceBean
import com.calvinex.cloudsdk.CloudPlayerSDK
import ru.telvolin.lib.base.presentation.adapters.IItemType

data class VideoTimeLineData (
    val recordData: List<TimePieceBean>,
    val currentTime: Long,
    var scaleMode:Int? = null,
    var cloudPlayer: CloudPlayerSDK? = null,
    val isOld: Boolean = true
) : IItemType {

    companion object {
        @LayoutRes
        const val TYPE: Int = R.layout.item_video_archve_timeline
        const val ITEM_ID = "VideoTimeLineData"
    }

    override fun itemId() = ITEM_ID

    /**
     * Uses data-class equality over all five constructor fields, including the mutable ones.
     */
    override fun compareItem(old: IItemType) = this == old

    override fun getItemType() = TYPE
}
