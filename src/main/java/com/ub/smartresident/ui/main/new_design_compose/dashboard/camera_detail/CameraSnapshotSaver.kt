/*
 * Produces a shareable JPEG of a camera frame: prepareShareFile takes the caller's live bitmap or,
 * if none is given, downloads one from the snapshot URL. It then writes the frame at quality 95
 * into a camera_snapshots folder under the app cache and returns either a Ready file or an Error
 * message. Once a frame is obtained it is recycled after the write attempt, and write failures are
 * logged and turned into an Error rather than thrown.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.camera_detail

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import timber.log.Timber

internal object CameraSnapshotSaver {
    private const val CACHE_DIR = "camera_snapshots"
    private const val SNAPSHOT_ACCEPT = "image/webp"

    sealed class Result {
        data class Ready(val file: File) : Result()
        data class Error(val message: String) : Result()
    }

    fun prepareShareFile(
        context: Context,
        okHttpClient: OkHttpClient,
        snapshotUrl: String,
        cameraId: String,
        liveFrame: Bitmap? = null,
    ): Result {
        // A non-null liveFrame skips the network entirely; a null download result leads to the
        // frame-unavailable Error below.
        val frame = liveFrame ?: downloadSnapshotBitmap(okHttpClient, snapshotUrl)
        return if (frame != null) {
            return try {
                val cacheDir = File(context.cacheDir, CACHE_DIR).apply { mkdirs() }
                val file = File(cacheDir, "${buildFileName(cameraId)}.jpg")
                FileOutputStream(file).use { output ->
                    if (!frame.compress(Bitmap.CompressFormat.JPEG, 95, output)) {
                        return Result.Error("Не удалось подготовить изображение")
                    }
                }
                Result.Ready(file)
            } catch (e: Exception) {
                Timber.w(e, "prepareShareFile failed")
                Result.Error("Не удалось подготовить изображение")
            } finally {
                if (!frame.isRecycled) {
                    frame.recycle()
                }
            }
        } else {
            Result.Error("Не удалось получить кадр камеры")
        }
    }

    private fun downloadSnapshotBitmap(
        okHttpClient: OkHttpClient,
        snapshotUrl: String,
    ): Bitmap? {
        if (snapshotUrl.isBlank()) {
            return null
        }
        // Sends a POST with an empty body; non-2xx codes, a missing body, network exceptions and
        // undecodable bytes (decodeStream returns null) all yield null.
        return try {
            val request = Request.Builder()
                .url(snapshotUrl)
                .header("accept", SNAPSHOT_ACCEPT)
                .post("".toRequestBody(null))
                .build()
            okHttpClient.newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    Timber.w("Camera snapshot download failed: ${response.code} url=$snapshotUrl")
                    return null
                }
                val body = response.body ?: return null
                body.byteStream().use { stream ->
                    BitmapFactory.decodeStream(stream)
                }
            }
        } catch (e: Exception) {
            Timber.w(e, "Camera snapshot download failed url=$snapshotUrl")
            null
        }
    }

    private fun buildFileName(cameraId: String): String {
        // The timestamp has one-second resolution, so two saves for the same camera within one
        // second write to the same file name.
        val timestamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        // A blank id falls back to camera.
        val safeId = cameraId.ifBlank { "camera" }
        return "acme_${safeId}_$timestamp"
    }
}
