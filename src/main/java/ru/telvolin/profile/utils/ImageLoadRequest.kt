package ru.telvolin.profile.utils

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Loads [url] into [target] with Glide, showing [placeholder] until the image arrives.
 */
class ImageLoadRequest(
    private val view: ImageView,
    private val url: String,
    private val placeholder: Drawable?,
    private val target: ImageViewTarget
) {
    fun invoke() {
        Glide.with(view).load(url).placeholder(placeholder).into(target)
    }
}
