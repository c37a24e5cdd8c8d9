/*
 * Loads one image URL as a bitmap through Glide and puts the result into state. A ready bitmap
 * replaces image. A failed load sets errorMessage and also shows it as a message. Loading is
 * asynchronous, so initView returns before either callback runs.
 */
package com.ub.smartresidentworker.ui.chains.imageViewer.pageImage

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.ub.smartresidentworker.BaseApplication

import java.io.IOException

import ru.telvolin.vdome.core.ui.base.XBasePresenter
import ru.telvolin.vdome.resident.worker.R

class PageImagePresenter : XBasePresenter<PageImageState>() {
    override fun initialState(): PageImageState {
        return PageImageState()
    }

    fun initView(pageImageData: PageImageData) {
        loadImage(pageImageData.image)
    }

    private fun loadImage(imageUrl: String) {
        try {
            // Glide holds this target and delivers its callbacks on the main thread after into()
            // returns.
            val target: CustomTarget<Bitmap> = object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    updateState { currentState ->
                        currentState.copy(image = resource)
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    // Ничего не делаем
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    // The format argument is empty here because this callback receives no
                    // exception.
                    val errorMessage = BaseApplication.getFullComponent().getContext().getString(R.string.image_loading_error, "")
                    updateState { currentState ->
                        currentState.copy(
                            errorMessage = errorMessage
                        )
                    }
                    showMessage(errorMessage)
                }
            }

            Glide.with(BaseApplication.getFullComponent().getContext())
                .asBitmap()
                .load(imageUrl)
                .into(target)
        } catch (e: IOException) {
            val errorMessage = BaseApplication.getFullComponent().getContext().getString(R.string.image_loading_error, e.message)
            updateState { currentState ->
                currentState.copy(
                    errorMessage = errorMessage
                )
            }
            showMessage(errorMessage)
        }
    }

}
