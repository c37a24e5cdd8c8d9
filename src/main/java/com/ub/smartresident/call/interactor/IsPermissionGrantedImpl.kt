/*
 * Checks the context's grant status for audio recording and returns true only when every listed
 * permission is granted.
 */
package com.ub.smartresident.call.interactor

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.PermissionChecker
import javax.inject.Inject

class IsPermissionGrantedImpl @Inject constructor(
    private val context: Context
) : IsPermissionGranted {

    override fun invoke(): Boolean {
        val permissions = arrayOf(
            Manifest.permission.RECORD_AUDIO
        )

        // all is true for an empty array, so emptying the list would make this always return true.
        return permissions
            .map { PermissionChecker.checkSelfPermission(context, it) }
            .all { it == PackageManager.PERMISSION_GRANTED }
    }
}
