/*
 * Downloads and decodes images over HTTP and caches each decoded bitmap by URL in a map shared by
 * every instance. A cached URL returns without network access. Otherwise the stream is decoded,
 * stored and returned. Any failure is reported through PushSdk.err and yields null.
 */
package ru.telvolin.push.utils.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import androidx.core.content.ContextCompat
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import ru.telvolin.push.R
import ru.telvolin.push.sdk.PushSdk
import ru.telvolin.push.utils.Logging

/**
 * Загрузчик картинок по HTTP.
 *
 * @property[defaultDrawableId] id ресурса с картинкой по умолчанию.
 */
internal class HttpImageLoader(
    private val context: Context,
    private val defaultDrawableId: Int = R.drawable.ic_logo_mts
) : ImageLoader {

    /**
     * Built on first access. A BitmapDrawable gives its own bitmap. Other drawables are drawn onto
     * an ARGB_8888 bitmap of their intrinsic size. A missing resource gives the shared transparent
     * bitmap.
     */
    private val defaultBitmap: Bitmap by lazy {
        val drawable = ContextCompat.getDrawable(context, defaultDrawableId) ?: return@lazy ImageLoader.transparentBitmap
        if (drawable is BitmapDrawable) {
            drawable.bitmap
        } else {
            val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            bitmap
        }
    }

    override suspend fun loadBitmap(url: String): Bitmap? {
        Logging.d("$TAG.loadBitmap from $url")
        return bitmapCache[url] ?: try {
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.run {
                connectTimeout = CONNECT_TIMEOUT
                readTimeout = READ_TIMEOUT
                instanceFollowRedirects = true
            }
            val bitmap = connection.inputStream.use { stream ->
                BitmapFactory.decodeStream(stream)?.also {
                    // putIfAbsent keeps the first bitmap if two loads of the same URL race.
                    bitmapCache.putIfAbsent(url, it)
                }
            }
            // A stream that does not decode becomes an exception, so it takes the same null path
            // as network errors.
            bitmap ?: throw Exception("$TAG Invalid image url $url")
        } catch (e: Throwable) {
            PushSdk.err(e.message.toString())
            null
        }
    }

    companion object {
        private const val CONNECT_TIMEOUT = 10000
        private const val READ_TIMEOUT = 10000
        private const val TAG = "ImageLoader"

        val bitmapCache = ConcurrentHashMap<String, Bitmap>()
    }
}
