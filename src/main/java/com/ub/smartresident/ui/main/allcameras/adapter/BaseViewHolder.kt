/*
 * Shows one camera tile with its name, a preview image, and either a click action or a drag
 * wobble. bind picks the preview source: a background request when a watch token is present,
 * otherwise a direct image URL, otherwise no image. It then sets the click or drag behaviour from
 * canDrag. Because holders are reused, bind first clears the previous item's animation, pending
 * preview job and queued wobble callbacks. onItemClear restarts the wobble after a drag ends.
 */
package com.ub.smartresident.ui.main.allcameras.adapter

import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.thesurix.gesturerecycler.GestureViewHolder
import com.ub.smartresident.R
import com.ub.smartresident.ui.main.allcameras.data.CameraData
import com.ub.smartresident.ui.main.dashboard.data.ImgUrl
import com.ub.smartresident.ui.main.dashboard.data.TokenData
import java.net.URL
import java.net.URLConnection
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Base view holder for camera list
 */
abstract class BaseViewHolder(rootView: View) : GestureViewHolder<CameraData>(rootView) {

	/**
	 * stub serves as the drag handle, returned as draggableView.
	 */
	protected abstract val stub: View
	protected abstract val foreground: View?
	protected abstract val itemDrag: View
	protected abstract val card: View
	//Card click
	protected abstract val image: ImageView
	//preview
	protected abstract val text: TextView
	//camera name

	private lateinit var itemStatic:CameraData
	/**
	 * Kept so a rebind can cancel a preview fetch started for the previous item.
	 */
	private var previewJob: Job? = null
	/**
	 * Bound to the main looper because its delayed callbacks start view animations.
	 */
	private val wobbleHandler = Handler(Looper.getMainLooper())

	override val draggableView: View
		get() = stub

	override val foregroundView: View
		get() = foreground ?: super.foregroundView

	override fun canSwipe(): Boolean {
		return false
	}

	override fun canDrag(): Boolean {
		// Reads the last bound item, so it must not be called before the first bind, or the
		// lateinit field throws.
		return itemStatic.canDrug
	}


	override fun onItemSelect() {
		foreground?.clearAnimation()
	}

	override fun bind(item: CameraData) {
		itemStatic = item
		text.text = item.cameraName
		foreground?.clearAnimation()
		previewJob?.cancel()
		wobbleHandler.removeCallbacksAndMessages(null)
		val token = item.watch_token
		if (!token.isNullOrEmpty()) {
			image.visibility = View.VISIBLE
			// The token is Base64-decoded into UTF-8 JSON and parsed as TokenData, whose api and
			// camid build the preview request URL.
			val startImage = Base64.decode(token, Base64.DEFAULT)
			val jsonData = String(startImage, StandardCharsets.UTF_8)
			val data =  Gson().fromJson(jsonData, TokenData::class.java)
			previewJob = CoroutineScope(Dispatchers.IO).launch {
				withContext(Dispatchers.IO){
					try {
						val jsonURL = URL("https://${data.api}/api/v2/cameras/${data.camid}/preview/")
						val connection : URLConnection = jsonURL.openConnection()
						// The original encoded token, not the decoded JSON, is sent in the
						// Authorization header.
						connection.setRequestProperty ( "Authorization", "Acc ${item.watch_token}" )
						val jsonBytes = connection.inputStream.use { it.readBytes() }
						// The response is JSON holding an image URL, and Glide is started on the
						// main thread.
						withContext(Dispatchers.Main){
							val myOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
							val jsonString = String(jsonBytes)
							val url = Gson().fromJson(jsonString, ImgUrl::class.java)
							Glide.with(image).load(url.url).apply(myOptions).into(image)
						}
					} catch (t:Exception){
						// Preview loading errors are ignored
					}
				}
			}
		} else {
			if (!item.imageUrl.isNullOrEmpty()) {
				image.visibility = View.VISIBLE
				val myOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
				Glide.with(image).load(item.imageUrl.toString()).apply(myOptions).into(image)
			} else {
				image.visibility = View.GONE
			}
		}
		if (canDrag()) {
			card.setOnClickListener(null)
			// In drag mode the card has no click action and the wobble starts after 500 ms, unless
			// the next bind removes the callback first.
			wobbleHandler.postDelayed({
				foreground?.startAnimation(AnimationUtils.loadAnimation(
					foreground?.context,
					R.anim.wobble
				))
			}, 500L)
		} else {
			card.setOnClickListener {
				item.onClick.invoke()
			}
		}

	}

	override fun onItemClear() {
		foreground?.clearAnimation()
		if (canDrag()) wobbleHandler.postDelayed({
			foreground?.startAnimation(AnimationUtils.loadAnimation(
				foreground?.context,
				R.anim.wobble
			))
		}, 500L)
	}
}
