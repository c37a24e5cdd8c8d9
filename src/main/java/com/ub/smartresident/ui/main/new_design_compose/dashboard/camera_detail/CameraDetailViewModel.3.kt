package com.ub.smartresident.ui.main.new_design_compose.dashboard.camera_detail

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.orbitmvi.orbit.ContainerHost

class CameraDetailViewModel(
    private val appContext: Context,
) : ViewModel(), ContainerHost<CameraDetailState, CameraDetailSideEffect> {

    fun onScreenshotClick() = intent {
        // Both blank means no preview source exists, so the click is rejected even for a VLC
        // player.
        if (state.snapshotUrl.isBlank() && state.cameraId.isBlank()) {
            postSideEffect(
                CameraDetailSideEffect.ShowMessage(
                    "Нет изображения для отправки",
                    ToastKind.WARNING
                )
            )
            return@intent
        }

        // State is read before switching to IO, so the save uses the values from the moment of the
        // click.
        val snapshotUrl = state.snapshotUrl
        val cameraId = state.cameraId
        val videoPlayerKind = state.playerKind

        val result = withContext(Dispatchers.IO) {
            val saveResult = if (videoPlayerKind == CameraPlayerKind.VLC_RTSP) {
                CameraSnapshotSaver.saveFromVlc(this@intent, videoPlayerKind).apply {
                    // apply returns the VLC result itself, so if the preview fallback also fails,
                    // the original VLC error is what gets reported.
                    if (this is CameraSnapshotSaver.Result.Error &&
                        (snapshotUrl.isNotBlank() || cameraId.isNotBlank())
                    ) {
                        val fallbackResult = CameraSnapshotSaver.savePreview(
                            context = appContext,
                            snapshotUrl = snapshotUrl,
                            cameraId = cameraId,
                        )

                        if (fallbackResult is CameraSnapshotSaver.Result.Ready) {
                            // Only a successful preview replaces the VLC error; a failed fallback
                            // is discarded.
                            return@withContext fallbackResult
                        }
                    }
                }
            } else {
                CameraSnapshotSaver.savePreview(
                    context = appContext,
                    snapshotUrl = snapshotUrl,
                    cameraId = cameraId,
                )
            }

            return@withContext saveResult
        }

        when (result) {
            is CameraSnapshotSaver.Result.Ready -> {
                val path = result.file.absolutePath
                postSideEffect(CameraDetailSideEffect.ShareSnapshot(path))
            }

            is CameraSnapshotSaver.Result.Error -> {
                postSideEffect(
                    CameraDetailSideEffect.ShowMessage(result.message, ToastKind.WARNING)
                )
            }
        }
    }

    fun onRecordVideoClick() = intent {
        recordVideoClick()
    }

    fun openDoor(door: CameraDoorItem) = intent {
        openDoorAction(door, this@CameraDetailViewModel)
    }

    fun openAllDoors() = intent {
        // Permanently open doors and doors with a request already in flight are skipped, so
        // repeated taps send no duplicate requests.
        val doorsToOpen = state.doors.filter { !it.isPermanentlyOpen && it.id !in state.openingDoorIds }
        if (doorsToOpen.isEmpty()) return@intent

        reduce {
            state.copy(openingDoorIds = state.openingDoorIds + doorsToOpen.map { it.id })
        }

        // Requests run concurrently, and the intent finishes only after every door has answered.
        coroutineScope {
            doorsToOpen.forEach { door ->
                launch {
                    if (!isActive) return@launch

                    val result = doorRepository.openDoor(door.id)
                    // After the network call, the ViewModel may already be cleared; then no state
                    // change or message follows.
                    if (!viewModelScope.isActive) return@launch
                    // Each door leaves openingDoorIds on its own as its result arrives, whatever
                    // the outcome.
                    reduce {
                        state.copy(openingDoorIds = state.openingDoorIds - door.id)
                    }
                    when (result) {
                        is CameraDoorOpenResult.Success -> postSideEffect(
                            CameraDetailSideEffect.ShowMessage(
                                result.message, ToastKind.SUCCESS
                            )
                        )

                        is CameraDoorOpenResult.Error -> postSideEffect(
                            CameraDetailSideEffect.ShowMessage(
                                result.message, ToastKind.ERROR
                            )
                        )
                    }
                }
            }
        }
    }

    fun onFullscreenClick() = intent {
        if (state.selectedTab == CameraDetailTab.ARCHIVE) {
            reduce {
                // Entering fullscreen reloads archive playback: loader flags are set and the
                // generation is bumped, e.g. from 3 to 4.
                state.copy(
                    isFullscreen = true,
                    showPlayerLoader = true,
                    isArchivePlaybackLoading = true,
                    playerError = false,
                    archivePlaybackGeneration = state.archivePlaybackGeneration + 1,
                )
            }
            // Position polling restarts with the reloaded cloud RTSP playback.
            if (state.archivePlayerKind == CameraArchivePlayerKind.CLOUD_RTSP) {
                startCloudPositionPolling()
            }
            return@intent
        }

        // With no player or a player in error, the click is ignored.
        if (state.playerKind != CameraPlayerKind.NONE && !state.playerError) {
            if (state.playerKind == CameraPlayerKind.ZENTARIX) {
                // Auth is configured before the live playback restarts.
                ZentarixAuthConfigurator.configure(appContext, state.zentarixToken)
            }
            reduce {
                state.copy(
                    isFullscreen = true,
                    playerError = false,
                )
            }
            restartLivePlayback()
        }
    }

    fun closeFullscreen() = intent {
        // Closing is a no-op when not in fullscreen.
        if (!state.isFullscreen) return@intent

        if (state.selectedTab == CameraDetailTab.ARCHIVE) {
            reduce {
                state.copy(
                    isFullscreen = false,
                    showPlayerLoader = true,
                    isArchivePlaybackLoading = true,
                    playerError = false,
                    archivePlaybackGeneration = state.archivePlaybackGeneration + 1,
                )
            }
            if (state.archivePlayerKind == CameraArchivePlayerKind.CLOUD_RTSP) {
                startCloudPositionPolling()
            }
            return@intent
        }

        reduce {
            state.copy(
                isFullscreen = false,
                playerError = false,
            )
        }
        restartLivePlayback()
    }

    fun onPlayerPlaying() = intent {
        playerPlayingAction()
    }

}
