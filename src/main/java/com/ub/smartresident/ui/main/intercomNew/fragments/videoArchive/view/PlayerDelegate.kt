/*
 * Playback position that the timeline view reads while polling and writes when a drag ends.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.view

interface PlayerDelegate {
    var position: Long
    fun seekTo(value: Long)
}
