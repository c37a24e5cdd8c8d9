package com.ub.smartresident.ui.main.intercomNew.activity

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View

/**
 * Touch listener of the video players: reports touches with view and screen coordinates, a
 * single tap, and a pinch as growing or shrinking.
 */
open class OnSwipeTouchListener(context: Context?) : View.OnTouchListener {

    private val scaleDetector = context?.let {
        ScaleGestureDetector(it, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                if (detector.scaleFactor != 1f) pinchMove(detector.scaleFactor > 1f)
                return true
            }
        })
    }

    private val tapDetector = context?.let {
        GestureDetector(it, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                singleTap(e.x.toInt(), e.y.toInt())
                return true
            }
        })
    }

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        scaleDetector?.onTouchEvent(event)
        tapDetector?.onTouchEvent(event)
        val x = event.x.toInt()
        val y = event.y.toInt()
        val rawx = event.rawX.toInt()
        val rawy = event.rawY.toInt()
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> touchDown(x, y, rawx, rawy)
            MotionEvent.ACTION_MOVE -> if (event.pointerCount == 1) touchMove(x, y, rawx, rawy)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> touchUp(x, y, rawx, rawy)
        }
        return true
    }

    open fun pinchMove(isGrow: Boolean) {}

    open fun singleTap(x: Int, y: Int) {}

    open fun touchDown(x: Int, y: Int, rawx: Int, rawy: Int) {}

    open fun touchMove(x: Int, y: Int, rawx: Int, rawy: Int) {}

    open fun touchUp(x: Int, y: Int, rawx: Int, rawy: Int) {}
}
