/*
 * Live-stream counterpart of EnqueueArchiveStreamUrlCallback. When invoked with three flags it
 * reads only success. It then either fetches the live stream from owner.base for the stored
 * camera, image quality and codecs and posts service.toVideoUrl of it to callback, or posts an
 * error with null arguments.
 */
package com.zentarix.sdk.network.service.v5

import com.zentarix.sdk.network.data.v5.ImageQuality
import com.zentarix.sdk.network.data.v5.VideoUrl
import com.zentarix.sdk.network.networkcall.CallStatusListener
import com.zentarix.sdk.network.networkcall.postError
import com.zentarix.sdk.network.networkcall.postValue

internal class EnqueueLiveStreamUrlCallback(
    private val service: Api5Service,
    private val callback: CallStatusListener<VideoUrl>,
    private val owner: Api5Service,
    private val cameraId: String,
    private val imageQuality: ImageQuality,
    private val videoCodecs: String,
    private val audioCodecs: String
) : (Boolean, Boolean, Boolean) -> Unit {
    override fun invoke(
        tokenUpdated: Boolean,
        forced: Boolean,
        success: Boolean
    ) {
        // tokenUpdated and forced do not affect the outcome; each branch posts to callback exactly
        // once.
        if (success) {
            service.log.debug("do enqueue after successful access token update")
            callback.postValue(
                null,
                service.toVideoUrl(
                    owner.base.getLiveStream(
                        cameraId,
                        imageQuality,
                        videoCodecs,
                        audioCodecs
                    )
                )
            )
        } else {
            service.log.debug("do enqueue after access token update failed, error will be thrown natural way")
            callback.postError(null, null)
        }
    }
}
