/*
 * Compresses a bitmap to PNG in an "sso" folder under the app cache and stores its path, plus any
 * extra text, in preferences keyed by the URL.
 */
package ru.telvolin.sso.internal

import android.graphics.Bitmap
import androidx.core.content.edit
import java.io.File
import java.io.FileOutputStream

internal class BitmapCacheSaver(
    private val url: String,
    private val prefsHolder: PrefsHolder,
    private val bitmap: Bitmap,
    private val extra: String?
) {

    fun save() {
        val fileName = url.split("/").last()
        val ssoCacheDir = prefsHolder.context.cacheDir.let { File(it, "sso") }
        ssoCacheDir.mkdirs()
        val file = File(ssoCacheDir, fileName)
        FileOutputStream(file).use { output ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 80, output)
            prefsHolder.prefs().edit {
                putString(pathKey(url), file.path)
                extra?.let { putString(PrefsHolder.extraKey(url), it) }
            }
        }
    }
}
