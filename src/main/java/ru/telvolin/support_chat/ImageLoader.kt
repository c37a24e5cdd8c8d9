package ru.telvolin.support_chat

import android.graphics.drawable.Drawable
import android.widget.ImageView
import coil.load
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

/**
 * Loads the chat's images (avatars, quote previews, full-size pictures) into image views with
 * coil. A null url shows the placeholder, or defaultImage when one is given.
 */
class ImageLoader {

    fun loadImage(
        imageView: ImageView,
        url: String?,
        placeholderId: Int? = null,
        imageSize: Int = 0,
        defaultImage: Drawable? = null,
        listener: ImageLoadListener? = null
    ) {
        imageView.load(url) {
            placeholderId?.let {
                placeholder(it)
                error(it)
            }
            defaultImage?.let {
                placeholder(it)
                error(it)
                fallback(it)
            }
            if (imageSize > 0) size(imageSize)
            listener?.let { imageListener ->
                listener(object : ImageRequest.Listener {
                    override fun onStart(request: ImageRequest) = imageListener.onStart()

                    override fun onError(request: ImageRequest, result: ErrorResult) =
                        imageListener.onError(result.throwable)

                    override fun onSuccess(request: ImageRequest, result: SuccessResult) =
                        imageListener.onSuccess(result)
                })
            }
        }
    }
}
