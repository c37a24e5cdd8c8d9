/*
 * Throttles view clicks so a listener fires at most once a second for each view, and finds the
 * Activity behind a view group's context.
 */
package ru.telvolin.profile.utils

import android.app.Activity
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import ru.telvolin.profile.ui.allApps.PersonalServicesFragment

internal object ViewClickUtils {

    fun View.setThrottledClickListener(listener: ((View) -> Unit)?) {
        if (listener == null) {
            setOnClickListener(null)
            return
        }
        // The timestamp lives in this closure, so each call to this method starts a fresh interval
        // for that view.
        var previousClickTime = 0L
        setOnClickListener {
            previousClickTime =
                invokeIfIntervalElapsed(
                    previousClickTime, 1000L, listener, this@setThrottledClickListener
                )
        }
    }

    private fun invokeIfIntervalElapsed(
        previousClickTime: Long,
        intervalMillis: Long,
        function: (View) -> Unit,
        clickedView: View
    ): Long {
        val currentClickTime = System.currentTimeMillis()
        // The returned time is stored even when a click is dropped. Taps at 0, 900 and 1800 ms
        // after the first run the listener only once, since each gap is 900 ms.
        if (currentClickTime - previousClickTime > intervalMillis) {
            function.invoke(clickedView)
        }
        return currentClickTime
    }

    fun bindFragmentClick(fragment: PersonalServicesFragment, view: View) {
        view.setThrottledClickListener(fragment::onClick)
    }

    tailrec fun ViewGroup.findActivity(): Activity? {
        var context = this.context
        // Unwraps ContextWrapper layers through baseContext until an Activity appears; reaching a
        // context that is not a wrapper yields null.
        while (context is ContextWrapper) {
            if (context is Activity) {
                return context
            }
            context = context.baseContext
        }
        return null
    }
}
