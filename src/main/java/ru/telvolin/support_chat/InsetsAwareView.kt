/*
 * Reports the root window insets to a callback once per burst of inset, layout or size changes.
 * Each trigger cancels any pending run and posts the view itself again, so several triggers before
 * the next message-loop turn collapse into one callback.
 */
package ru.telvolin.support_chat

import android.content.Context
import android.view.View
import android.view.WindowInsets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

class InsetsAwareView(context: Context, private val onInsetsDeferred: (insets: WindowInsetsCompat) -> Unit) : View(context), Runnable {
    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {

        removeCallbacks(this)
        post(this)
        return super.onApplyWindowInsets(insets)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        removeCallbacks(this)
        post(this)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        removeCallbacks(this)
        post(this)
    }

    override fun run() {
        // Nothing is reported while the view is detached, since root insets are then null.
        ViewCompat.getRootWindowInsets(this)?.let {
            onInsetsDeferred(it)
        }
    }
}
