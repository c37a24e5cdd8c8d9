/*
 * Applies a dim and, on API 31 and newer, a blur-behind effect to a window held by weak reference.
 * setup adds the window flags; on API 31+ it also registers a cross-window blur listener tied to
 * the decor view's attach state, so each change in blur availability reapplies the dim amount and
 * blur radius through updateWindowForBlur. On older versions the no-blur dim is applied once.
 */
package ru.telvolin.push.utils

import android.os.Build
import android.view.View
import android.view.View.OnAttachStateChangeListener
import android.view.Window
import android.view.WindowManager
import androidx.annotation.RequiresApi
import java.lang.ref.WeakReference
import java.util.function.Consumer

/**
 * Holding the window weakly lets every call return quietly once the window has been collected.
 */
internal class BlurBehindEffect(
    private val window: WeakReference<Window>,
    private val blurRadius: Int,
    private val dimWithBlur: Float = DIM_WITH_BLUR,
    private val dimNoBlur: Float = DIM_NO_BLUR
) {

    companion object {
        private const val DIM_WITH_BLUR = 0.3f
        private const val DIM_NO_BLUR = 0.4f
    }

    private fun buildIsAtLeastS(): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

    @RequiresApi(31)
    private fun setupWindowBlurListener(window: Window) {
        val windowManager = window.windowManager
        // The same consumer instance is passed to add and remove, so detaching unregisters exactly
        // the listener that attaching added.
        val consumer = Consumer<Boolean>(::updateWindowForBlur)
        val decorView = window.decorView
        decorView.addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                windowManager.addCrossWindowBlurEnabledListener(consumer)
            }

            override fun onViewDetachedFromWindow(v: View) {
                windowManager.removeCrossWindowBlurEnabledListener(consumer)
            }
        })
    }

    private fun updateWindowForBlur(isBlurEnabled: Boolean) {
        val window = this.window.get() ?: return
        // Dim is lighter when blur is active (0.3 by default) and stronger when it is not (0.4),
        // so the backdrop stays readable either way.
        window.setDimAmount(if (isBlurEnabled) dimWithBlur else dimNoBlur)
        if (buildIsAtLeastS()) {
            window.attributes.blurBehindRadius = blurRadius
            // Reassigning the attributes makes the window apply the changed blur radius; editing
            // the returned object alone does not.
            window.attributes = window.attributes
        }
    }

    fun setup() {
        val window = this.window.get() ?: return
        if (buildIsAtLeastS()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
            setupWindowBlurListener(window)
        } else {
            // Case if the feature is not available
            updateWindowForBlur(false)
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }
}
