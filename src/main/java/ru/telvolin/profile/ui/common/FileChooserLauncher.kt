/*
 * Starts the system file picker, the camera, or a chooser offering both for a web page, and passes
 * the chosen Uri, or null, to the callback. The picker and the camera are each checked against the
 * package manager, a FileChooserRequest is built and FileChooserContract launches it. The
 * permission launcher's result comes back into launchChooser for images only, with capture allowed
 * only when the permission was granted.
 */
package ru.telvolin.profile.ui.common

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContracts
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class FileChooserLauncher(
    private val context: Context,
    resultCaller: WebViewFragment<*>,
    private val callback: FileChosenHandler
) {

    /**
     * Checked once, at construction: true when an installed activity handles image capture.
     */
    private val canCapture = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        .resolveActivity(context.packageManager) != null
    /**
     * Both launchers are registered in the constructor, so this object must be created while the
     * fragment can still register for results.
     */
    val permissionLauncher = resultCaller.registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        onPermissionResult(it)
    }

    private val chooserLauncher = resultCaller.registerForActivityResult(FileChooserContract()) {
        onImageResult(it)
    }

    internal fun onPermissionResult(isEnabled: Boolean) {
        launchChooser(isEnabled, listOf("image/*"))
    }

    internal fun onImageResult(result: Uri?) {
        callback.invoke(result)
    }

    fun launchChooser(imageCaptureEnabled: Boolean, mimeTypes: List<String>) {
        // Capture needs both the caller's permission result and a camera app.
        val captureEnabled = imageCaptureEnabled && canCapture
        val fileName = createImageFileName()
        val fileChooserRequest = FileChooserRequest(
            captureEnabled = captureEnabled,
            pickerEnabled = Intent(Intent.ACTION_GET_CONTENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                type = "*/*"
                putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes.toTypedArray())
            }.resolveActivity(context.packageManager) != null,
            mimeTypes = mimeTypes,
            fileName = fileName
        )

        // When neither source resolves, nothing is launched and the callback is never called, so
        // FileChooserContract never reaches its "No intent to execute" error.
        if (fileChooserRequest.captureEnabled || fileChooserRequest.pickerEnabled) {
            chooserLauncher.launch(fileChooserRequest)
        }
    }

    private fun createImageFileName(): String {
        // The name has one-second precision, so two launches in the same second get the same name.
        return "IMG_${SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(Date())}.jpg"
    }
}
