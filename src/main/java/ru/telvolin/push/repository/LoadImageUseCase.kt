/*
 * Loads a bitmap for a URL and returns null when nothing could be loaded.
 */
package ru.telvolin.push.repository

import android.graphics.Bitmap

interface LoadImageUseCase {
    suspend fun loadBitmap(url: String): Bitmap?
}
