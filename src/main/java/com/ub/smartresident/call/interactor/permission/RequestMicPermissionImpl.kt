/*
 * Requests the microphone permission and then the notification permission through Dexter, and
 * returns one suspending Boolean. Both requests are started from the same
 * suspendCancellableCoroutine block, and both listeners resume its single continuation. The first
 * answer to arrive becomes the result: true on grant, false on denial.
 */
package com.ub.smartresident.call.interactor.permission

import android.Manifest
import android.content.Context
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import com.ub.smartresident.core.utils.Logger
import kotlinx.coroutines.suspendCancellableCoroutine
import javax.inject.Inject

class RequestMicPermissionImpl @Inject constructor(
    private val context: Context,
    val logger: Logger

    ) : RequestMicPermission {

    /**
     * As with each resume below, the trailing lambda runs only when the caller was cancelled
     * before the answer arrived, and it logs the cause.
     */
    override suspend fun invoke(): Boolean = suspendCancellableCoroutine { continuation ->

        val permissionListener = object : PermissionListener {
            override fun onPermissionGranted(response: PermissionGrantedResponse?) {
                continuation.resume(true) {
                    logger.e("INCOMING_CALL", "RequestPermission", it)
                }
            }

            override fun onPermissionDenied(response: PermissionDeniedResponse?) {
                continuation.resume(false) {
                    logger.e("INCOMING_CALL", "RequestPermission", it)
                }
            }

            override fun onPermissionRationaleShouldBeShown(
                request: PermissionRequest,
                token: PermissionToken
            ) {
                // Skips any rationale screen, so the system dialog is shown and the answer comes
                // through grant or deny.
                token.continuePermissionRequest()
            }
        }

        // check() returns without waiting for the user, so the notification request below is
        // issued at once, before the microphone answer is known.
        Dexter.withContext(context)
            .withPermission(Manifest.permission.RECORD_AUDIO)
            .withListener(permissionListener)
            .check()

        val notificationPermissionListener = object : PermissionListener {
            override fun onPermissionGranted(response: PermissionGrantedResponse?) {
                // A continuation accepts only one resume; if the microphone answer already resumed
                // it, the exception from this second resume is caught and ignored.
                try {
                    continuation.resume(true) {
                        logger.e("INCOMING_CALL", "RequestPermission", it)
                    }
                } catch (e: Exception) {
                }
            }

            override fun onPermissionDenied(response: PermissionDeniedResponse?) {
                try {
                    continuation.resume(false) {
                        logger.e("INCOMING_CALL", "RequestPermission", it)
                    }
                } catch (e: Exception) {
                }
            }

            override fun onPermissionRationaleShouldBeShown(
                request: PermissionRequest,
                token: PermissionToken
            ) {
                token.continuePermissionRequest()
            }
        }

        Dexter.withContext(context)
            .withPermission(Manifest.permission.POST_NOTIFICATIONS)
            .withListener(notificationPermissionListener)
            .check()
    }

}
