/*
 * A bottom sheet dialog base with a transparent theme. Its helper sets a layered window background
 * that is coloured only below the display height, using the window's navigation bar colour.
 */
package ru.telvolin.paysdkuikit.base

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.DisplayMetrics
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.telvolin.paysdkuikit.R

abstract class PaySdkBaseBottomSheetDialog(context: Context) :
    BottomSheetDialog(context, R.style.PaySdkTransparentBottomSheetDialogTheme) {

    /**
     * Метод устаналивает цвет навигационной панели bottomSheetDialog
     */
    fun setNavigationBarBackground(
        dialog: Dialog
    ) {
        // If the dialog has no window yet, nothing is changed.
        dialog.window?.apply {
            val dm = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(dm)
            // This bottom layer has no colour set, so it draws nothing across the window.
            val defaultMarginDrawable = GradientDrawable()
            val navigationBarDrawable = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(navigationBarColor)
            }
            val layers = arrayOf<Drawable>(
                defaultMarginDrawable,
                navigationBarDrawable
            )

            val layerDrawable = LayerDrawable(layers).apply {
                // Layer 1 is pushed down by the full display height, so only the part of the
                // window below it is coloured. For example, with heightPixels 2000 and a window
                // 2100 px tall, a 100 px strip at the bottom is painted.
                setLayerInsetTop(1, dm.heightPixels)
            }
            setBackgroundDrawable(layerDrawable)
        }
    }
}
