/*
 * Reflects image load progress on the show-image screen. Start shows the loader and hides the
 * error view and menu. An error swaps the loader for the error view. Success hides both, shows the
 * image menu, and hands a bitmap to the view model when the drawable is a BitmapDrawable.
 */
package ru.telvolin.support_chat

import android.graphics.drawable.BitmapDrawable
import androidx.core.view.isVisible
import coil.request.SuccessResult
import ru_telvolin.chat_domain.R

internal class ShowImageListener(
    private val binding: ShowImageBinding,
    private val fragment: ShowImageFragment
) : ImageLoadListener {

    override fun onError(throwable: Throwable) {
        binding.loader.isVisible = false
        binding.errorContainer.isVisible = true
        binding.navbar.menuId = null
    }

    override fun onStart() {
        binding.loader.isVisible = true
        binding.errorContainer.isVisible = false
        binding.navbar.menuId = null
    }

    override fun onSuccess(result: SuccessResult) {
        val bitmapDrawable = result.drawable as? BitmapDrawable
        if (bitmapDrawable != null) {
            val bitmap = bitmapDrawable.bitmap
            fragment.viewModel.onImageLoaded(bitmap!!)
        }
        binding.loader.isVisible = false
        binding.errorContainer.isVisible = false
        binding.navbar.menuId = R.menu.chat_sdk_show_image_fragment_menu
    }
}
