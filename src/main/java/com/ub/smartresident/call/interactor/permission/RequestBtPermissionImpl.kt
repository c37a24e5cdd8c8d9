/*
 * Asks Android for the Bluetooth connect runtime permission through Dexter and turns its callback
 * answer into a suspending Boolean. The invoke block builds a listener and starts the Dexter
 * check, then stays suspended until the listener resumes the continuation with true on grant or
 * false on denial.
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

class RequestBtPermissionImpl @Inject constructor(
    private val context: Context,
    val logger: Logger
) : RequestBtPermission {

    /**
     * If the caller is cancelled before the answer is delivered, the lambda passed to resume runs
     * with the cancellation cause and only logs it.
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
                // Going on without a rationale screen lets the system dialog appear at once, so
                // the answer still arrives through grant or deny.
                token.continuePermissionRequest()
            }
        }
        Dexter.withContext(context)
            .withPermission(Manifest.permission.BLUETOOTH_CONNECT)
            .withListener(permissionListener)
            .check()
    }
}
