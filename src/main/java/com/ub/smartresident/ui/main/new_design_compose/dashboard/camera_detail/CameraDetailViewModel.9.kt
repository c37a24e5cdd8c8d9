package com.ub.smartresident.ui.main.new_design_compose.dashboard.camera_detail

import androidx.lifecycle.ViewModel
import com.ub.smartresident.data.model.CameraItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container

class CameraDetailViewModel : ViewModel(), ContainerHost<CameraDetailState, CameraDetailSideEffect> {

    override val container: Container<CameraDetailState, CameraDetailSideEffect> =
        container(initialState = CameraDetailState())

    private fun resolveArchivePlayerKind(
        archiveEnabled: Boolean,
        archiveBlocked: Boolean,
        zentarixId: String?,
        rtspUrl: String?
    ): CameraArchivePlayerKind {
        return when {
            !archiveEnabled -> CameraArchivePlayerKind.NONE
            archiveBlocked -> CameraArchivePlayerKind.NONE
            // The Zentarix id takes precedence over the RTSP URL. A disabled or blocked archive
            // yields NONE even when a source exists.
            !zentarixId.isNullOrBlank() -> CameraArchivePlayerKind.ZENTARIX
            !rtspUrl.isNullOrBlank() -> CameraArchivePlayerKind.CLOUD_RTSP
            else -> CameraArchivePlayerKind.NONE
        }
    }

    private fun resolvePlayerKind(rtspUrl: String?, zentarixId: String?): CameraPlayerKind {
        return when {
            !zentarixId.isNullOrBlank() -> CameraPlayerKind.ZENTARIX
            !rtspUrl.isNullOrBlank() -> CameraPlayerKind.RTSP
            else -> CameraPlayerKind.NONE
        }
    }

    fun exportClip(): Job = intent {
        val zentarixId = state.zentarixCameraId
        // The check returns before isDownloading is set, so a missing id never leaves the flag on.
        if (zentarixId.isNullOrBlank()) {
            postSideEffect(CameraDetailSideEffect.ShowMessage(message = "Создание клипа недоступно", kind = ToastKind.WARNING))
            return@intent
        }
        val currentMillis = state.archivePlaybackPositionMillis
        // Clip bounds are second offsets from the current archive position, converted to millis.
        // For example, position 60000 with range 0..30 gives 60000..90000. Converting to Long
        // before multiplying keeps large offsets from overflowing Int.
        val selectionStartMillis = currentMillis + state.clipRangeStartSec.toLong() * 1000L
        val selectionEndMillis = currentMillis + state.clipRangeEndSec.toLong() * 1000L

        reduce { state.copy(isDownloading = true) }
        postSideEffect(CameraDetailSideEffect.ShowMessage(message = "Видео скачивается и будет сохранено в галерее"))

        val result = withContext(Dispatchers.IO) {
            cameraArchiveClipExporter.exportToGallery(
                cameraId = zentarixId,
                selectionStartMillis = selectionStartMillis,
                selectionEndMillis = selectionEndMillis
            )
        }

        // Both branches clear isDownloading so the flag cannot stay set after export ends.
        when (result) {
            CameraArchiveClipExporter.Result.Success -> {
                reduce { state.copy(isDownloading = false) }
                postSideEffect(CameraDetailSideEffect.ShowMessage(message = "Клип сохранён в галерею"))
            }
            is CameraArchiveClipExporter.Result.Error -> {
                reduce { state.copy(isDownloading = false) }
                postSideEffect(CameraDetailSideEffect.ShowMessage(message = result.message, kind = ToastKind.WARNING))
            }
        }
    }

    private fun resolveAddress(camera: CameraItem): String? {
        // A blank first address falls back to the camera name.
        return camera.addresses.firstOrNull()?.takeIf { it.isNotBlank() } ?: camera.name
    }

    private fun resolveDoors(camera: CameraItem): List<CameraDoorItem> {
        val result = ArrayList<CameraDoorItem>()
        camera.intercoms.forEach { intercom ->
            val intercomId = intercom.id.takeIf { it.isNotBlank() } ?: return@forEach
            intercom.locks.forEach { lock ->
                result.add(
                    CameraDoorItem(
                        key = "$intercomId:${lock.number}",
                        intercomId = intercomId,
                        lockNumber = lock.number,
                        name = lock.name,
                        permanentlyOpen = lock.isPermanentlyOpen
                    )
                )
            }
        }
        return result
    }
}
