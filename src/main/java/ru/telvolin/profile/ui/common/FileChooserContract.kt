package ru.telvolin.profile.ui.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.FileProvider
import ru.telvolin.profile.ProfileFileNames
import ru.telvolin.profile.R

internal class FileChooserContract : ActivityResultContract<FileChooserRequest, Uri?>() {

    private val defaultFlags = Intent.FLAG_GRANT_WRITE_URI_PERMISSION

    private companion object {
        /**
         * The camera writes to EXTRA_OUTPUT and usually returns no data URI, so parseResult falls
         * back to this. It is kept in the companion, so the contract made again when the activity
         * is recreated (e.g. a turn while the camera is open) still finds it; like the page's file
         * chooser callback in the view model, it does not outlive the process.
         */
        var pendingUri: Uri? = null
    }

    override fun createIntent(context: Context, input: FileChooserRequest): Intent {
        val initialIntents = (input.captureEnabled)
            .takeIf { it }
            ?.let {
                // Throws IllegalArgumentException when capture is enabled but no name is given.
                val name = requireNotNull(input.fileName) { "You should set fileName" }
                val image = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                    flags = defaultFlags
                }

                // The authority comes from the package name and must match the FileProvider in the
                // manifest. The file goes under cacheDir/mts_profile, which is created if missing.
                val imageUri = FileProvider.getUriForFile(
                    context,
                    ProfileFileNames.buildProfileFileName(context.packageName),
                    context.cacheDir.resolve("mts_profile").apply {
                        if (!exists()) mkdirs()
                    }.resolve(name)
                )
                pendingUri = imageUri
                image.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)

                image
            }

        val mainIntent = (input.pickerEnabled)
            .takeIf { it }
            ?.let {
                Intent(Intent.ACTION_GET_CONTENT).apply {
                    addCategory(Intent.CATEGORY_OPENABLE)
                    type = "*/*"
                    putExtra(Intent.EXTRA_MIME_TYPES, input.mimeTypes.toTypedArray())
                }
            }

        // With both intents, the picker is the main target and the camera is offered as an extra
        // choice. With neither, an IllegalStateException is thrown, so callers must enable at
        // least one.
        return when {
            initialIntents != null && mainIntent != null -> {
                // Создаем цепочку вызова через ACTION_CHOOSER
                Intent(Intent.ACTION_CHOOSER).apply {
                    putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
                    putExtra(Intent.EXTRA_INTENT, mainIntent)
                    putExtra(Intent.EXTRA_TITLE, context.getString(R.string.mts_profile_choose_action))
                    putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(initialIntents))
                }
            }
            initialIntents != null -> initialIntents
            mainIntent != null -> mainIntent
            else -> error("No intent to execute")
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        return if (resultCode == Activity.RESULT_OK) {
            // A picked file comes back as the data URI. A capture has no data, so the pre-created
            // URI is used.
            if (intent?.data != null) {
                Uri.parse(intent.dataString)
            } else {
                pendingUri
            }
        } else {
            null
        }
    }
}
