/*
 * A card with a description and a row of app icons. The icon views are rebuilt from drawable
 * resource ids on every setIcons call.
 */
package ru.telvolin.profile.view.premium

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import com.google.android.material.imageview.ShapeableImageView
import ru.telvolin.profile.R
import ru.telvolin.profile.databinding.MtsProfilePremiumOtherAppsViewBinding
import ru.telvolin.profile.utils.ThemeContextWrapper
import ru.telvolin.profile.utils.dpToPx

internal class MtsProfilePremiumOtherAppsView @JvmOverloads constructor(
    c: Context,
    attrs: AttributeSet? = null,
) : CardView(ThemeContextWrapper(c), attrs) {

    private val binding = MtsProfilePremiumOtherAppsViewBinding.inflate(
        LayoutInflater.from(getContext()),
        this,
        true
    )

    fun setDescription(description: String) {
        binding.tvDescription.text = description
    }

    /**
     * Clears the row first, so repeated calls replace the icons instead of appending; an empty
     * array leaves the row empty. Example: three icons take 32 + 8 + 32 + 8 + 32 = 112 dp of
     * width, since only icons after the first get an 8 dp start margin.
     */
    fun setIcons(@DrawableRes icons: IntArray) {
        binding.llIcons.removeAllViews()
        for (i in icons.indices) {

            val layoutParams: ViewGroup.MarginLayoutParams = LinearLayoutCompat.LayoutParams(32.dpToPx(), 32.dpToPx())

            if (i > 0) layoutParams.setMargins(8.dpToPx(), 0, 0, 0)

            binding.llIcons.addView(
                ShapeableImageView(context).apply {
                    // FIT_XY stretches each image to the 32 dp square, ignoring its aspect ratio.
                    // All four corners are rounded with the shared border-radius dimension.
                    scaleType = ImageView.ScaleType.FIT_XY
                    setImageResource(icons[i])
                    shapeAppearanceModel = shapeAppearanceModel.toBuilder().setAllCornerSizes(context.resources.getDimension(
                        R.dimen.mts_profile_border_radius_12)).build()
                },
                layoutParams
            )
        }
        // Asks for a new layout pass after the row's children were replaced.
        binding.llIcons.requestLayout()
    }
}
