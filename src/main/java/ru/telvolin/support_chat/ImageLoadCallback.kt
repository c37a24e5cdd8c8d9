package ru.telvolin.support_chat

import android.view.View
import coil.request.SuccessResult

/**
 * Loading state of an image message's preview (AttachmentViewHolder, ChatItemViewHolder): the
 * loader shows while it loads, and a failed load offers the download button, which loads it again.
 */
internal class ImageLoadCallback(
    private val loaderContainer: View,
    private val downloadContainer: View,
) : ImageLoadListener {
    override fun onStart() {
        downloadContainer.visibility = View.GONE
        loaderContainer.visibility = View.VISIBLE
    }

    override fun onSuccess(result: SuccessResult) {
        loaderContainer.visibility = View.GONE
    }

    override fun onError(throwable: Throwable) {
        loaderContainer.visibility = View.GONE
        downloadContainer.visibility = View.VISIBLE
    }
}
