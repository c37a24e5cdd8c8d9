/*
 * Exports a camera archive clip for a time range and saves it as an MP4 in the device gallery.
 * exportAndSave runs on the IO dispatcher and goes through four steps. It asks the archive service
 * to create an export, then polls the export record until it carries a video URL. Next it
 * downloads the clip as a stream, and finally it writes that stream into MediaStore. Each network
 * step wraps a callback-based call in a suspending coroutine that resumes with a value on success
 * or null on another completed status. Every null and every caught exception becomes a
 * Result.Error holding a user-facing message.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.camera_detail

import android.content.ContentValues
import android.content.Context
import android.provider.MediaStore
import com.zentarix.sdk.network.data.error.NetworkError
import com.zentarix.sdk.network.data.v5.ExportedRecord
import com.zentarix.sdk.network.networkcall.CallStatusListener
import com.zentarix.sdk.network.networkcall.CallStatusListener.CallStatus
import com.zentarix.sdk.network.networkcall.NetworkCall
import com.zentarix.sdk.network.service.v5.Api5Service
import com.ub.smartresident.ResidentApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import java.io.InputStream
import java.util.Date
import kotlin.coroutines.resume
import timber.log.Timber

/**
 * Экспорт клипа из архива Zentarix в галерею (MediaStore).
 */
object CameraArchiveClipExporter {

    /**
     * Outcome handed to callers, and Error.message is one of the fixed user-facing texts set in
     * exportAndSave.
     */
    sealed class Result {
        data object Success : Result()
        data class Error(val message: String) : Result()
    }

    suspend fun exportAndSave(
        context: Context,
        cameraId: String,
        startMillis: Long,
        endMillis: Long
    ): Result = withContext(Dispatchers.IO) {
        val appCtx = context.applicationContext as ResidentApp
        // The service is taken only when the SDK holds an access token, so without a token the
        // function returns an error before any request is made.
        val api5 = appCtx.invideon.networkSdk.run { accessToken?.let { api5Service } }
            ?: return@withContext Result.Error("Сервис архива недоступен")

        try {
            val exportId = requestExport(api5, cameraId, Date(startMillis), Date(endMillis))
                ?: return@withContext Result.Error("Не удалось создать клип")
            // With 20 attempts and 2000 ms between them, the wait is about 40 seconds at most,
            // plus request time.
            val record = pollExportRecord(api5, exportId, attempts = 20, delayMs = 2_000L)
                ?: return@withContext Result.Error("Не удалось получить клип")

            val archiveUrl = record.videoUrl
                ?: return@withContext Result.Error("Видео не найдено")

            val stream = requestVideoStream(api5, archiveUrl)
                ?: return@withContext Result.Error("Не удалось скачать видео")

            // The display name is the record id plus "_HD", so an id "abc" gives "abc_HD.mp4".
            saveVideoToGallery(context, stream, "${record.id}_HD")
            Result.Success
        } catch (e: Exception) {
            Timber.w(e, "exportAndSave failed")
            Result.Error("Ошибка создания клипа")
        }
    }

    private suspend fun requestExport(
        api5: Api5Service,
        cameraId: String,
        start: Date,
        end: Date
    ): String? = suspendCancellableCoroutine { cont ->
        val call = api5.exportArchive(cameraId, start, end)
        call.enqueue(object : CallStatusListener<ExportedRecord> {
            override fun onChanged(
                call: NetworkCall<ExportedRecord>?,
                status: CallStatus,
                value: ExportedRecord?,
                error: NetworkError?
            ) {
                // Statuses that are neither success with an id nor completed match no branch, so
                // the coroutine keeps waiting for a later callback.
                when {
                    status == CallStatus.SUCCEEDED && value?.id != null -> cont.resume(value.id)
                    status.isCompleted() -> cont.resume(null)
                }
            }
        })
    }

    private suspend fun pollExportRecord(
        api5: Api5Service,
        exportId: String,
        attempts: Int,
        delayMs: Long
    ): ExportedRecord? {
        repeat(attempts) {
            val record = suspendCancellableCoroutine<ExportedRecord?> { cont ->
                val call = api5.getArchiveExportRecord(exportId)
                call.enqueue(object : CallStatusListener<ExportedRecord> {
                    override fun onChanged(
                        call: NetworkCall<ExportedRecord>?,
                        status: CallStatus,
                        value: ExportedRecord?,
                        error: NetworkError?
                    ) {
                        when {
                            // Success resumes even when the value is null, and the polling loop
                            // treats a missing record or a missing URL as not ready yet.
                            status == CallStatus.SUCCEEDED -> cont.resume(value)
                            status.isCompleted() -> cont.resume(null)
                        }
                    }
                })
            }
            // Returns as soon as a record has a videoUrl, otherwise waits delayMs and asks again.
            if (record?.videoUrl != null) return record
            delay(delayMs)
        }
        // Reached only when no attempt produced a URL, which exportAndSave reports as a failure to
        // get the clip.
        return null
    }

    private suspend fun requestVideoStream(
        api5: Api5Service,
        archiveUrl: String
    ): InputStream? = suspendCancellableCoroutine { cont ->
        val call = api5.getVideoClip(archiveUrl, 1)
        call.enqueue(object : CallStatusListener<ResponseBody> {
            override fun onChanged(
                call: NetworkCall<ResponseBody>?,
                status: CallStatus,
                value: ResponseBody?,
                error: NetworkError?
            ) {
                when {
                    // The stream comes from the response body and is closed by the use block in
                    // saveVideoToGallery after copying.
                    status == CallStatus.SUCCEEDED && value != null -> cont.resume(value.byteStream())
                    status.isCompleted() -> cont.resume(null)
                }
            }
        })
    }

    private fun saveVideoToGallery(context: Context, inputStream: InputStream, fileName: String) {
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, "$fileName.mp4")
            put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
            put(MediaStore.Video.Media.RELATIVE_PATH, "Pictures/Vdome")
            // While IS_PENDING is 1 the entry is hidden from other apps, and it is cleared only
            // after the bytes are fully written.
            put(MediaStore.Video.Media.IS_PENDING, 1)
        }
        val resolver = context.contentResolver
        // use closes the input stream whether the insert, the open or the copy succeeds or throws.
        val uri = inputStream.use { input ->
            val inserted = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
                ?: error("MediaStore insert returned null")
            try {
                val out = resolver.openOutputStream(inserted)
                    ?: error("MediaStore output stream unavailable")
                out.use { input.copyTo(it) }
            } catch (e: Exception) {
                // Deletes the half-written row so no pending entry is left behind, and rethrowing
                // lets exportAndSave return an error.
                resolver.delete(inserted, null, null)
                throw e
            }
            inserted
        }
        // Clearing the values first means the update changes only IS_PENDING, which publishes the
        // finished video.
        values.clear()
        values.put(MediaStore.Video.Media.IS_PENDING, 0)
        resolver.update(uri, values, null, null)
    }
}
