/*
 * Resolves android.resource URIs to drawables in the app's own package and renders them as
 * bitmaps. Other schemes and any exception give null.
 */
package ru.telvolin.push.utils.image

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap

/**
 * Загрузчик картинок из ресурсов
 */
internal class ResourceImageLoader(private val context: Context) : ImageLoader {

    override suspend fun loadBitmap(url: String): Bitmap? {
        return try {
            val uri = Uri.parse(url)
            val resourceId = uri.lastPathSegment
            if (uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE && resourceId != null) {
                val resources = context.resources
                val packageName = context.packageName
                val resId = resources.getIdentifier(resourceId, "drawable", packageName)
                AppCompatResources.getDrawable(context, resId)?.toBitmap(150, 150)
            } else {
                // Not an android.resource URI
                null
            }
        } catch (e: Throwable) {
            null
        }
    }
}
