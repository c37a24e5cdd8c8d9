/*
 * Fetches one camera's live preview image through the app's network SDK and returns either a
 * decoded Bitmap or an error, each tagged with the camera id. forCamera, then onValue, then
 * onError(context, …) build the instance step by step. update() enqueues the preview call with the
 * instance itself as the listener. onChanged turns the completed response into one of the two
 * callbacks.
 */
package com.ub.smartresident.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.zentarix.sdk.network.data.error.NetworkError
import com.zentarix.sdk.network.networkcall.CallStatusListener
import com.zentarix.sdk.network.networkcall.NetworkCall
import com.ub.smartresident.ResidentApp
import java.io.ByteArrayInputStream
import okhttp3.ResponseBody

class LivePreviewUpdater(
    context: Context,
    private val cameraId: String,
    val onValue: (String, Bitmap) -> Unit,
    val onError: (String, Exception?) -> Unit
) : CallStatusListener<ResponseBody> {

    /**
     * Only the application context is kept, and update() casts it to ResidentApp to reach the SDK.
     */
    private val context: Context = context.applicationContext

    override fun onChanged(
        call: NetworkCall<ResponseBody>?,
        status: CallStatusListener.CallStatus,
        value: ResponseBody?,
        error: NetworkError?
    ) {
        // Intermediate statuses are ignored, so only a completed call leads to onValue or onError.
        if (status.isCompleted()) {
            if (status == CallStatusListener.CallStatus.SUCCEEDED && value != null) {
                // Reading and decoding run on a new thread, so both callbacks from this branch
                // arrive off the caller's thread.
                Thread {
                    try {
                        val bytes = value.bytes();
                        val bitmap = BitmapFactory.decodeStream(ByteArrayInputStream(bytes))
                        // decodeStream yields null when the bytes are not a decodable image.
                        if (bitmap != null) {
                            onValue(cameraId, bitmap)
                        } else {
                            onError(cameraId, Exception("Decode failed"))
                        }
                    } catch (e: Exception) {
                        onError(cameraId, e)
                    }
                }.start()
            } else {
                // This covers failures and successes with no body, so the error passed on may be
                // null.
                onError(cameraId, error)
            }
        }
    }

    fun update() {
        val api5Service = (context as ResidentApp).invideon.networkSdk.api5Service
        // With no service available the request is dropped and neither callback fires.
        if (api5Service == null) return
        api5Service.getLivePreview(cameraId).let { call ->
            call.enqueue(this)
        }
    }

    companion object {
        fun forCamera(cameraId: String): BaseLivePreviewUpdater {
            return BaseLivePreviewUpdater(cameraId)
        }
    }
}

fun BaseLivePreviewUpdater.onValue(onValue: (String, Bitmap) -> Unit): SuccessLivePreviewUpdater = SuccessLivePreviewUpdater(cameraId, onValue)

fun SuccessLivePreviewUpdater.onError(context: Context, onError: (String, Exception?) -> Unit): LivePreviewUpdater =
    LivePreviewUpdater(context, cameraId, onValue, onError)
