/*
 * Single-method callback that is handed an Int action code.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.view

interface StreamTimelineListener {
    fun onMotionEventAction(action: Int)
}
