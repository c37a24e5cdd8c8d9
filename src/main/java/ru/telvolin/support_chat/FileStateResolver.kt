/*
 * Re-checks a SUCCESS file state against the content size at uri. Any other state passes through
 * unchanged. A size of zero or less, or an IOException, turns SUCCESS into ERROR.
 */
package ru.telvolin.support_chat

import android.content.Context
import android.net.Uri
import java.io.IOException

internal class FileStateResolver(val state: FileState) {
    fun resolveState(context: Context, uri: Uri): FileState {
        val fileState: FileState = state
        if (fileState != FileState.SUCCESS) return fileState

        return try {
            val size = context.contentResolver.getFileSize(uri)
            if (size > 0) FileState.SUCCESS else FileState.ERROR
        } catch (e: IOException) {
            FileState.ERROR
        }
    }
}
