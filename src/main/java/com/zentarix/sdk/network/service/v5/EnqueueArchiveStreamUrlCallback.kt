/*
 * Function object run with three flags, of which only success is read. On success it requests an
 * archive stream from owner.base for the stored camera, time range, speed, image quality and
 * codecs, turns the result into a VideoUrl with service.toVideoUrl and posts it to callback. On
 * failure it posts an error with both arguments null. All request parameters are fixed at
 * construction, so one instance always repeats one request.
 */
package com.zentarix.sdk.network.service.v5

import com.zentarix.sdk.network.data.v5.ImageQuality
import com.zentarix.sdk.network.data.v5.VideoUrl
import com.zentarix.sdk.network.networkcall.CallStatusListener
import com.zentarix.sdk.network.networkcall.postError
import com.zentarix.sdk.network.networkcall.postValue

import java.util.Date

internal class EnqueueArchiveStreamUrlCallback(
    private val service: Api5Service,
    private val callback: CallStatusListener<VideoUrl>,
    private val owner: Api5Service,
    private val cameraId: String,
    private val startTime: Date,
    private val endTime: Date?,
    private val speed: Int?,
    private val imageQuality: ImageQuality,
    private val videoCodecs: String,
    private val audioCodecs: String
) : (Boolean, Boolean, Boolean) -> Unit {
    override fun invoke(
        tokenUpdated: Boolean,
        forced: Boolean,
        success: Boolean
    ) {
        if (success) {
            service.log.debug("do enqueue after successful access token update")
            callback.postValue(
                null,
                service.toVideoUrl(
                    owner.base.getArchiveStream(
                        cameraId,
                        startTime.time,
                        endTime?.time,
                        speed,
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
