/*
 * Opens the system share chooser for a JPEG on disk: it finds the hosting ComponentActivity,
 * exposes the file through FileProvider as a content URI and grants read access to the chosen app.
 * It returns false when no activity is found, the file is missing or no app can handle the send.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.camera_detail

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.core.content.FileProvider
import com.ub.smartresident.R
import java.io.File

object CameraSnapshotSharer {
    fun shareImage(context: Context, imagePath: String): Boolean {
        val activity = context.findComponentActivity() ?: run {
            return false
        }
        val imageFile = File(imagePath)
        if (!imageFile.exists()) {
            return false
        }

        // Throws if the file lies outside the provider's configured paths, and that exception is
        // not caught here.
        val imageUri = FileProvider.getUriForFile(
            activity,
            "${activity.packageName}",
            imageFile
        )

        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "image/jpeg"
            putExtra(Intent.EXTRA_STREAM, imageUri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        return try {
            activity.startActivity(
                Intent.createChooser(
                    shareIntent,
                    context.getString(R.string.share)
                )
            )
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }

    private fun Context.findComponentActivity(): ComponentActivity? {
        var current: Context? = this
        // Unwraps baseContext layers, such as a themed wrapper around the activity, until a
        // ComponentActivity is found or a non-wrapper context ends the walk.
        while (current is ContextWrapper) {
            if (current is ComponentActivity) return current
            current = current.baseContext
        }
        return null
    }
}
