/*
 * A card showing a premium service logo, a title and a description. onMeasure fits its width to
 * the longer half of the description text. It splits the text at spaces near the middle, clamps
 * the measured width between the two companion bounds and adds the container padding.
 */
package ru.telvolin.profile.view.premium

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import androidx.core.math.MathUtils
import ru.telvolin.profile.databinding.MtsProfilePremiumDetailViewBinding
import ru.telvolin.profile.utils.ImageLoadRequest
import ru.telvolin.profile.utils.AppLogger
import ru.telvolin.profile.utils.ImageViewTarget
import ru.telvolin.profile.utils.ThemeContextWrapper
import ru.telvolin.profile.utils.dpToPx

class MtsProfilePremiumDetailView @JvmOverloads constructor(
    c: Context,
    attrs: AttributeSet? = null,
) : CardView(ThemeContextWrapper(c), attrs) {
    private val binding = MtsProfilePremiumDetailViewBinding.inflate(
        LayoutInflater.from(getContext()),
        this,
        true
    )

    /**
     * A null icon skips loading. A load exception is only logged, and the title and description
     * are still set.
     */
    fun updateInfo(info: MtsProfilePremiumDetailInfo) {

        info.icon?.let {
            // logo loading errors are only logged
            val imageTarget = ImageViewTarget(binding.icServiceLogo)
            try {
                ImageLoadRequest(binding.icServiceLogo, it, null, imageTarget).invoke()
            } catch (e: Exception) {
                AppLogger.e("ImageLoader", "", e)
            }
        }
        binding.tvTitle.text = info.title
        binding.tvDescription.text = info.description
    }

    /**
     * Example: for "ab cd efgh" (length 10) both scans start at 5, which is already a space.
     * maxLineSize is max(5, 10 - 5) = 5, and since 5 >= 5 the measured line is "ab cd". With empty
     * text every index stays 0, the measured line is empty, and the width clamps up to minWidth.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val text: CharSequence = binding.tvDescription.text
        val textStr = text.toString()
        var hyphenPosition = textStr.length / 2
        var step = textStr.length / 2

        while (hyphenPosition < textStr.length && textStr[hyphenPosition] != ' ') {
            hyphenPosition++
        }
        while (step > 0 && textStr[step] != ' ') {
            step--
        }

        val maxLineSize = maxOf(step, textStr.length - hyphenPosition)
        val longestLine = if (maxLineSize >= text.length / 2) {
            text.subSequence(0, maxLineSize).toString()
        } else {
            text.subSequence(maxLineSize, text.length).toString()
        }

        val textWidth = binding.tvDescription.paint.measureText(longestLine).toInt()
        // diff is the text width bounded to the companion range. It also becomes the description's
        // maxWidth, so longer lines wrap at that width.
        val diff = MathUtils.clamp(textWidth, minWidth, maxWidth)
        val horizontalPadding =
            diff + binding.container.paddingStart + binding.container.paddingEnd
        binding.tvDescription.maxWidth = diff
        measureChild(binding.container, diff, heightMeasureSpec)
        // The measured width is diff plus the container's start and end padding. The height is
        // taken unchanged from the incoming spec.
        setMeasuredDimension(horizontalPadding, heightSize)
    }

    companion object {
        private val minWidth = 120.dpToPx()
        private val maxWidth = 190.dpToPx()
    }
}
