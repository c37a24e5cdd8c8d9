/*
 * Shows one image page of the preview pager and sets the toolbar on each resume. onResume calls
 * loadImage, which checks the URL: GIF-like URLs load into an animated view, and a failed GIF
 * decode falls back to loadAsBitmap; other URLs go straight to loadAsBitmap, which shows the zoom
 * view and posts the bitmap to showImage. Each path makes its own view visible and hides the
 * other.
 */
package com.ub.smartresident.ui.chains.preview.image.pageImage

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.View

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.ub.smartresident.R
import com.ub.smartresident.databinding.PreviewImageItemBinding
import com.ub.smartresident.models.ToolbarSettings
import com.ub.smartresident.ui.main.root.RootNavigationListener
import com.ub.smartresidentworker.utils.PreferenceUtils

import java.io.IOException

import javax.inject.Inject

import ru.telvolin.vdome.core.models.ToastMessageType
import ru.telvolin.vdome.core.ui.base.XBaseInputDataFragment

class PageImageFragment : XBaseInputDataFragment<PageImageData>(), PageImageView {

	companion object {
		/**
		 * The data is stored through setInputData and read back as inputData in loadImage.
		 */
		fun newInstance(pageImageData: PageImageData): PageImageFragment {
			val result = PageImageFragment()
			result.setInputData(pageImageData)
			return result
		}
	}

	@Inject
	lateinit var presenter: PageImagePresenter

	private val binding: PreviewImageItemBinding by viewBinding(CreateMethod.BIND)
	private var navigationListener: RootNavigationListener? = null


	override fun getLayoutResource() = R.layout.preview_image_item

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// Stays null when the host is not a RootNavigationListener, and the toolbar calls in
		// onResume are then skipped.
		navigationListener = context as? RootNavigationListener
	}

	override fun onDetach() {
		navigationListener = null
		super.onDetach()
	}

	override fun onResume() {
		super.onResume()

		// Runs on every resume, so returning to the page starts a fresh load.
		loadImage()
		navigationListener?.apply {
			updateToolBar(ToolbarSettings(R.string.preview))
			showToolBar(true)
		}
	}

	private fun loadImage() {
		inputData?.image?.let { imageUrl ->
			val lowercaseUrl = imageUrl.lowercase()
			// Matches .gif at the end or before a query separator; for example photo.GIF?size=2
			// lowercases to photo.gif?size=2 and matches.
			val isGif = lowercaseUrl.endsWith(".gif") ||
					lowercaseUrl.contains(".gif?") ||
					lowercaseUrl.contains(".gif&")

			if (isGif) {
				try {
					binding.zoomImageView.visibility = View.GONE
					binding.gifImageView.visibility = View.VISIBLE

					Glide.with(this)
						.asGif()
						.load(imageUrl)
						.listener(object : RequestListener<GifDrawable> {
							// After starting the bitmap fallback, this returns true so Glide does
							// not pass the failure on to the GIF view's target.
							override fun onLoadFailed(
								e: GlideException?,
								model: Any?,
								target: Target<GifDrawable>,
								isFirstResource: Boolean
							): Boolean {
								// Fall back to a static image when the GIF can't be decoded
								loadAsBitmap(imageUrl)
								return true
							}

							override fun onResourceReady(
								resource: GifDrawable,
								model: Any,
								target: Target<GifDrawable>?,
								dataSource: DataSource,
								isFirstResource: Boolean
							): Boolean {
								// Returning false lets Glide set the GifDrawable on gifImageView
								// as usual.
								return false
							}
						})
						.into(binding.gifImageView)
				} catch (e: IOException) {
					// Puts the exception text into the formatted loading-error message.
					showMessage(
						PreferenceUtils.getString(R.string.image_loading_error, e.message),
						ToastMessageType.FAILURE
					)
				}
			} else {
				try {
					loadAsBitmap(imageUrl)
				} catch (e: IOException) {
					showMessage(
						PreferenceUtils.getString(R.string.image_loading_error, e.message),
						ToastMessageType.FAILURE
					)
				}
			}
		}
	}

	/**
	 * Used both for non-GIF URLs and as the GIF fallback; it makes the zoom view the visible one.
	 */
	private fun loadAsBitmap(imageUrl: String) {
		binding.zoomImageView.visibility = View.VISIBLE
		binding.gifImageView.visibility = View.GONE

		Glide.with(this)
			.asBitmap()
			.load(imageUrl)
			.into(object : CustomTarget<Bitmap>() {
				override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
					// Posting to the main looper runs showImage on the UI thread.
					Handler(Looper.getMainLooper()).post {
						showImage(resource)
					}
				}

				override fun onLoadCleared(placeholder: Drawable?) {
				}

				// Reports the failure with an empty detail, since this callback receives no
				// exception.
				override fun onLoadFailed(errorDrawable: Drawable?) {
					super.onLoadFailed(errorDrawable)
					showMessage(
						PreferenceUtils.getString(R.string.image_loading_error, ""),
						ToastMessageType.FAILURE
					)
				}
			})
	}
	/**
	 * CENTER_INSIDE makes the smallest zoom fit the whole image inside the view.
	 */
	override fun showImage(image: Bitmap) {
		binding.zoomImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_INSIDE)
		binding.zoomImageView.setImage(ImageSource.bitmap(image))
	}
}
