package ru.telvolin.design.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View

/**
 * MIUI below Android 11 does not resize the window for the keyboard: the view gets a bottom
 * padding equal to the part of the screen that the keyboard covers.
 */
fun setAdjustForMIUI(activity: Activity, view: View) {
    val decorView = activity.window.decorView
    decorView.viewTreeObserver.addOnGlobalLayoutListener {
        val visible = Rect()
        decorView.getWindowVisibleDisplayFrame(visible)
        val covered = (decorView.rootView.height - visible.bottom).coerceAtLeast(0)
        if (view.paddingBottom != covered) {
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, covered)
        }
    }
}
