/*
 * Passes every touch on a view to a gesture detector and always reports the event as handled.
 */
package com.ub.smartresident.call.ui

import android.view.MotionEvent
import android.view.View
import androidx.core.view.GestureDetectorCompat

class VideoTouchListener(private val detector: GestureDetectorCompat) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // The non-null assertion throws if a null event is passed in.
        detector.onTouchEvent(event!!)
        return true
    }
}
