package ru.telvolin.design.blur

import android.graphics.drawable.Drawable

/**
 * Settings of a view's blur, chained.
 */
interface BlurViewFacade {
    fun setBlurEnabled(enabled: Boolean): BlurViewFacade

    fun setBlurAutoUpdate(enabled: Boolean): BlurViewFacade

    /** Drawable that clears each frame before the content behind the view is drawn into it. */
    fun setFrameClearDrawable(frameClearDrawable: Drawable?): BlurViewFacade

    fun setBlurRadius(radius: Float): BlurViewFacade
}
