/*
 * Chooses story button backgrounds and text colours by AppearanceType. SINGLE always gets a flat
 * rounded GradientDrawable filled with one colour. PREMIUM gets either a drawable resource or a
 * LinearGradientDrawable. One getButtonBackground overload parses a colour string, and the other
 * takes resolved colour ints plus gradient data.
 */
package ru.telvolin.cashback_sdk.presentation.dialogfragments.story

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import ru.telvolin.cashback_sdk.R
import ru.telvolin.cashback_sdk.data.model.webViewEvents.AppearanceType
import ru.telvolin.cashback_sdk.extensions.parseColor

internal object ButtonStyleUtil {

    /**
     * Возвращаем фон кнопки в зависимости от типа оформления
     */
    fun getButtonBackground(context: Context, appearanceType: AppearanceType, storyButtonColor: String?) =
        when (appearanceType) {
            AppearanceType.SINGLE -> GradientDrawable().apply {
                // getFloat reads the raw float value, so unlike getDimension in the other overload
                // the radius is not scaled by screen density.
                cornerRadius = ResourcesCompat.getFloat(
                    context.resources,
                    R.dimen.story_button_cornerRadius
                )
                // White is the fallback resource handed to parseColor along with the possibly null
                // string.
                setColor(
                    context.parseColor(
                        storyButtonColor,
                        R.color.light_only_cashback_sdk_pure_white
                    )
                )
            }

            // getDrawable may return null, so this overload's result type is a nullable Drawable.
            AppearanceType.PREMIUM -> ContextCompat.getDrawable(context, R.drawable.premium_background)
        }

    /**
     * SINGLE ignores the gradient arguments and PREMIUM ignores fillColor.
     */
    fun getButtonBackground(
        context: Context, appearanceType: AppearanceType, fillColor: Int,
        gradient: IntArray, positions: FloatArray?, gradientAngle: Float
    ) =
        when (appearanceType) {
            AppearanceType.SINGLE -> GradientDrawable().apply {
                cornerRadius = context.resources.getDimension(R.dimen.cashback_sdk_story_cta_button_round)
                setColor(fillColor)
            }

            // A null positions array makes LinearGradient space the colours evenly.
            AppearanceType.PREMIUM -> LinearGradientDrawable(
                gradient, positions, gradientAngle,
                cornerRadius = context.resources.getDimension(R.dimen.cashback_sdk_story_cta_button_round)
            )
        }

    /**
     * Returns a colour resource id, not a colour int, so callers must resolve it.
     */
    fun getDefaultButtonTextColor(appearanceType: AppearanceType) =
        when (appearanceType) {
            AppearanceType.SINGLE -> R.color.light_only_cashback_sdk_pure_black
            AppearanceType.PREMIUM -> R.color.light_only_cashback_sdk_pure_white
        }

    fun getButtonTextColor(proposedColor: Int, appearanceType: AppearanceType) =
        when (appearanceType) {
            AppearanceType.SINGLE -> proposedColor
            // PREMIUM discards proposedColor and always gives opaque white text.
            AppearanceType.PREMIUM -> Color.WHITE
        }
}
