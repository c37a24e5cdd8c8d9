/*
 * Tries each loader in list order and returns the first non-null bitmap, or null if the list is
 * empty or every loader returns null.
 */
package ru.telvolin.push.repository

import android.graphics.Bitmap
import ru.telvolin.push.utils.image.ImageLoader

internal class LoadImageUseCaseImpl(private val loaders: List<ImageLoader>) : LoadImageUseCase {

    override suspend fun loadBitmap(url: String): Bitmap? {
        loaders.forEach { loader ->
            loader.loadBitmap(url)?.let { return it }
        }
        return null
    }
}
