package com.ub.smartresident.ui.main.new_design_compose.download_clip

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.provider.MediaStore
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ub.smartresident.ResidentApp
import com.ub.smartresident.data.repository.VideoClipRepository
import com.ub.smartresident.ui.main.new_design_compose.dashboard.camera_detail.ArchiveTimeClip
import com.zentarix.sdk.network.data.v5.ExportedRecord
import com.zentarix.sdk.network.service.v5.Api5Service
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.InputStream
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.ResponseBody
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container

/**
 * Export of an archive clip around a moment of a camera's archive: preview of the chosen window,
 * creation of the export and download of the ready clips into the gallery.
 */
@HiltViewModel
class DownloadClipViewModel @Inject constructor(
    @ApplicationContext private val appContext: Context,
    internal val videoClipRepository: VideoClipRepository,
) : ViewModel(), ContainerHost<DownloadClipState, DownloadClipSideEffect> {

    override val container: Container<DownloadClipState, DownloadClipSideEffect> =
        container(DownloadClipState())

    internal var api: Api5Service? = null
    internal var previewJob: Job? = null
    private var clipsJob: Job? = null

    /** The token is the camera id of the archive. */
    fun init(timeStamp: Long, token: String, timeClips: List<ArchiveTimeClip>) = intent {
        reduce { state.copy(timeStamp = timeStamp, token = token, timeClips = timeClips) }
        api = (appContext as ResidentApp).invideon.networkSdk.api5Service
        startObservingClips(token)
        api?.let { RefreshClips(this@DownloadClipViewModel, token, it)() }
        loadPreviewForCurrentTime()
    }

    fun onTimelineSeek(positionMillis: Long) = intent {
        TimelineSeek(positionMillis, this@DownloadClipViewModel)(this)
    }

    fun onClipStartTimeChange(startMs: Long) = intent { applyClipStartTime(startMs) }

    fun onClipEndTimeChange(endMs: Long) = intent { applyClipEndTime(endMs) }

    fun onCreateClipClick() = intent {
        val api = api ?: return@intent
        if (state.isExporting) return@intent
        reduce { state.copy(isExporting = true) }
        val start = state.timeStamp + state.clipStartOffsetSec * 1000L
        val end = state.timeStamp + state.clipEndOffsetSec * 1000L
        val exportId = requestExportId(api, state.token, start, end)
        if (exportId != null) {
            videoClipRepository.saveClip(state.token, exportId, start, end)
        }
        reduce { state.copy(isExporting = false) }
        postSideEffect(
            DownloadClipSideEffect.ShowToast(
                if (exportId != null) "Клип создаётся" else "Не удалось создать клип"
            )
        )
    }

    fun onDownloadClip(exportId: String) = intent {
        val api = api ?: return@intent
        if (state.downloadingExportId != null) return@intent
        reduce { state.copy(downloadingExportId = exportId) }
        val saved = DownloadClipSuccess(this@DownloadClipViewModel, api, exportId)()
        reduce { state.copy(downloadingExportId = null) }
        postSideEffect(
            DownloadClipSideEffect.ShowToast(
                if (saved) "Видео сохранено в галерее" else "Не удалось скачать видео"
            )
        )
    }

    /** Preview of the export of the chosen window. */
    internal fun loadPreviewForCurrentTime() = intent {
        reduce { state.copy(isLoadingPreview = true) }
        val start = state.timeStamp + state.clipStartOffsetSec * 1000L
        val end = state.timeStamp + state.clipEndOffsetSec * 1000L
        val bitmap = loadPreviewForCurrentTimeBitmap(this, start, end)
        reduce { state.copy(previewBitmap = bitmap ?: state.previewBitmap, isLoadingPreview = false) }
    }

    internal fun startObservingClips(cameraId: String) {
        clipsJob?.cancel()
        clipsJob = viewModelScope.launch {
            videoClipRepository.observeClips(cameraId).collect(ClipsCollector(this@DownloadClipViewModel))
        }
    }

    internal fun loadClipPreview(exportId: String, previewUrl: String) {
        viewModelScope.launch {
            val api = api ?: return@launch
            val bitmap = loadClipPreviewBitmap(api, previewUrl) ?: return@launch
            intent { reduce { state.copy(clipPreviews = state.clipPreviews + (exportId to bitmap)) } }
        }
    }

    internal suspend fun requestExport(api: Api5Service, cameraId: String, start: Date, end: Date): String? =
        suspendCancellableCoroutine { cont ->
            api.exportArchive(cameraId, start, end).enqueue(ExportCallListener(cont))
        }

    internal suspend fun getExportRecord(api: Api5Service, exportId: String): ExportedRecord? =
        suspendCancellableCoroutine { cont ->
            api.getArchiveExportRecord(exportId).enqueue(ExportRecordListener(cont))
        }

    internal suspend fun loadPreviewBitmap(api: Api5Service, url: String): Bitmap? {
        val body: ResponseBody = suspendCancellableCoroutine<ResponseBody?> { cont ->
            api.getSimplePreview(url).enqueue(PreviewStreamListener(cont))
        } ?: return null
        return body.use { BitmapFactory.decodeStream(it.byteStream()) }
    }

    /** Scales the preview to the given width, keeping its proportions. */
    internal suspend fun loadPreviewBitmapScaled(api: Api5Service, url: String, width: Int): Bitmap? {
        val bitmap = loadPreviewBitmap(api, url) ?: return null
        if (bitmap.width <= width) return bitmap
        val height = (bitmap.height.toLong() * width / bitmap.width).toInt().coerceAtLeast(1)
        return Bitmap.createScaledBitmap(bitmap, width, height, true)
    }

    internal suspend fun requestVideoStream(api: Api5Service, videoUrl: String): InputStream? =
        suspendCancellableCoroutine { cont ->
            api.getVideoClip(videoUrl, 1).enqueue(VideoStreamListener(cont))
        }

    /** Copies the video into the shared video collection under Pictures/Vdome. */
    internal fun saveVideoToGallery(inputStream: InputStream, fileName: String) {
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, "$fileName.mp4")
            put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
            put(MediaStore.MediaColumns.RELATIVE_PATH, "Pictures/Vdome")
            put(MediaStore.MediaColumns.IS_PENDING, 1)
        }
        val contentResolver = appContext.contentResolver
        val uri = inputStream.use { input ->
            val inserted = contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
                ?: error("MediaStore insert returned null")
            try {
                val output = contentResolver.openOutputStream(inserted)
                    ?: error("MediaStore output stream unavailable")
                output.use { input.copyTo(it) }
            } catch (e: Exception) {
                contentResolver.delete(inserted, null, null)
                throw e
            }
            inserted
        }
        values.clear()
        values.put(MediaStore.MediaColumns.IS_PENDING, 0)
        contentResolver.update(uri, values, null, null)
    }
}
