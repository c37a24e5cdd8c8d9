package ru.telvolin.profile.utils

import android.widget.ImageView
import com.bumptech.glide.request.target.DrawableImageViewTarget

/**
 * Glide target that puts the loaded drawable into an [ImageView].
 */
class ImageViewTarget(view: ImageView) : DrawableImageViewTarget(view)
