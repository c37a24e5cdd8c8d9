/*
 * Writes downloaded bytes into a profile folder under the app cache, then records the file path
 * and optional etag in private preferences, keyed by the URL's SHA-256 hex.
 */
package ru.telvolin.profile.data

import android.content.Context
import androidx.core.content.edit
import java.io.File
import java.io.FileOutputStream
import ru.telvolin.profile.utils.sha256Hex

class ProfileFileStorage(private val context: Context) : ProfileDataSource {

    private val prefs = context.getSharedPreferences("profile_files", Context.MODE_PRIVATE)

    fun cacheFile(url: String, data: ByteArray, etag: String?) {
        // The file name is the text after the last slash, so .../img/a.png gives a.png.
        val fileName = url.split("/").last()

        val result = File(File(context.cacheDir, "profile").apply { mkdirs() }, fileName)
        val fos = FileOutputStream(result)
        fos.use {
            fos.write(data)
            fos.flush()
            // Preferences change only after the write and flush succeed, because an exception
            // skips this block.
            prefs.edit {
                putString(url.sha256Hex(), result.path)
                // A null etag leaves any earlier stored etag in place.
                if (etag != null) {
                    putString(etagKey(url), etag)
                }
            }
        }
    }

    companion object {
        fun etagKey(url: String) = "${url.sha256Hex()}_etag"
    }
}
