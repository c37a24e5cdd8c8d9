package ru.telvolin.support_chat

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChatMediaStoreImpl(
    private val context: Context,
    private val dispatchers: EmptyHolderC,
    private val chatFileUtils: ChatFileUtils,
    private val dateFormatter: DateFormatter,
) : ChatMediaStore {

    override suspend fun saveImage(bitmap: Bitmap, fileName: String?) = withContext(Dispatchers.IO) {
        // Without a name the picture is named by the time it is saved.
        val name = fileName ?: "IMG_${dateFormatter.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss.SSS")}"
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, name)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
        }
        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            ?: throw IOException("MediaStore refused $name")
        val saved = resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, it) }
        if (saved != true) {
            resolver.delete(uri, null, null)
            throw IOException(if (saved == null) "No stream for $uri" else "Could not encode $name")
        }
        Unit
    }

    private companion object {
        const val JPEG_QUALITY = 100
    }
}
