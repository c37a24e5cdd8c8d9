/*
 * Immutable sound and playback flags, replaced whole whenever either one toggles.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.video.data

data class VideoData (
    val audioEnable : Boolean,
    val isPlaying : Boolean
)
