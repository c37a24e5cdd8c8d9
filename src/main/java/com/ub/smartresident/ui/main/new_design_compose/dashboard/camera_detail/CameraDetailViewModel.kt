package com.ub.smartresident.ui.main.new_design_compose.dashboard.camera_detail

import android.content.Context
import androidx.lifecycle.ViewModel
import com.ub.smartresident.backend.api.EventsApi
import com.ub.smartresident.data.model.CameraItem
import com.ub.smartresident.data.repository.DashboardRepository
import com.ub.smartresident.data.repository.mapper.buildSnapshotUrl
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Job
import okhttp3.OkHttpClient
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.Syntax
import org.orbitmvi.orbit.viewmodel.container
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Named

class CameraDetailViewModel @Inject constructor(private val repository: DashboardRepository, private val eventsApi: EventsApi, @ApplicationContext private val appContext: Context, @Named("HiltRestClientVDome") private val okHttpClient: OkHttpClient) : ViewModel(), ContainerHost<CameraDetailState, CameraDetailSideEffect> {

    @Volatile
    private var archiveLastSeekTimeMs: Long = 0L

    @Volatile
    private var archiveSeekGeneration: Long = 0L

    @Volatile
    private var cloudPlaybackStartPosMs: Long = 0L

    @Volatile
    private var cloudPlaybackStartRealtimeMs: Long = 0L

    @Volatile
    private var cloudPollingGeneration: Long = 0L
    
    override val container = container<CameraDetailState, CameraDetailSideEffect>(
        CameraDetailState()
    )

    /**
     * Players from a previously shown camera are detached first so none of them keeps playing into
     * the new screen.
     */
    fun loadCamera(camera: CameraItem): Job = intent {
        CameraArchivePlayerRegistry.setZentarixPlayer(null)
        CameraArchivePlayerRegistry.setCloudPlayer(null)
        reduce {
            // The whole state is replaced rather than copied, so no field from the previous camera
            // carries over.
            CameraDetailState(
                cameraId = camera.id,
                isInitializing = true,
                shouldAutoStartPlayback = true,
            )
        }
        try {
            applyCamera(camera)
        } catch (e: Exception) {
            Timber.w(e, "Failed to apply camera detail for cameraId=${camera.id}")
            // On failure, auto-start is switched off and the exception message is shown, with a
            // fixed fallback text when the message is null.
            reduce {
                state.copy(
                    isInitializing = false,
                    errorMessage = e.message
                        ?: "Ошибка загрузки данных камеры",
                    shouldAutoStartPlayback = false,
                )
            }
        }
    }

    private suspend fun Syntax<CameraDetailState, CameraDetailSideEffect>.applyCamera(
        camera: CameraItem,
    ) {
        // Blank strings count as absent, so an empty stream URL, camera id or token never selects
        // a player.
        val rtspUrl = camera.streamToWatch?.takeIf { it.isNotBlank() }
        val zentarixCameraId = camera.zentarix?.cameraId?.takeIf { it.isNotBlank() }
        val zentarixToken = camera.zentarix?.token?.takeIf { it.isNotBlank() }
        val playerKind = resolvePlayerKind(rtspUrl, zentarixCameraId)
        val zentarixAuthOk = if (playerKind == CameraPlayerKind.ZENTARIX) {
            ZentarixAuthConfigurator.configure(appContext, zentarixToken)
        } else {
            true
        }
        // Zentarix playback additionally needs a successful auth setup
        val canLoadContent = playerKind != CameraPlayerKind.NONE &&
            (playerKind != CameraPlayerKind.ZENTARIX || zentarixAuthOk)
        // The archive counts as available whenever an zentarix block exists, even if its camera id
        // is blank.
        val archiveAvailable =
            camera.zentarix != null || !rtspUrl.isNullOrBlank()

        // One value, canLoadContent, sets the live, auto-start and unavailable flags, so they
        // always agree.
        reduce {
            state.copy(
                cameraId = camera.id,
                cameraAddress = resolveAddress(camera),
                streamToWatch = rtspUrl,
                zentarixCameraId = zentarixCameraId,
                zentarixToken = zentarixToken,
                playerKind = playerKind,
                previewImageUrl = camera.previewUrl ?: buildSnapshotUrl(camera.id),
                isLiveStream = camera.streamMode != "archive",
                doors = resolveDoors(camera),
                acceptedDoorIds = emptySet(),
                isInitializing = false,
                errorMessage = null,
                isLiveAvailable = canLoadContent,
                shouldAutoStartPlayback = canLoadContent,
                isPlaybackUnavailable = !canLoadContent,
                isArchiveAvailable = archiveAvailable,
                isArchiveBlocked = false,
                archivePlayerKind = resolveArchivePlayerKind(
                    archiveAvailable,
                    false,
                    zentarixCameraId,
                    rtspUrl,
                ),
            )
        }

        if (playerKind == CameraPlayerKind.ZENTARIX && !zentarixAuthOk) {
            Timber.w("Zentarix auth failed: token present=${!zentarixToken.isNullOrBlank()}")
        }
    }

    fun selectTab(tab: CameraDetailTab): Job = intent {
        reduce {
            state.copy(selectedTab = tab)
        }
    }

    /**
     * Restarts live playback for the LIVE tab, or restarts archive playback for the ARCHIVE tab
     * once the archive distribution is loaded.
     */
    fun onPlayerScreenEntered(): Job = intent {
        if (state.selectedTab == CameraDetailTab.LIVE) {
            restartLivePlayback()
            return@intent
        }
        // Archive playback restarts only after the archive distribution has loaded.
        if (state.selectedTab != CameraDetailTab.ARCHIVE || !state.archiveDistributionLoaded) {
            return@intent
        }
        reduce {
            state.copy(
                isArchiveSeekInProgress = true,
                isArchivePlaybackRequested = true,
                archivePlaybackGeneration = state.archivePlaybackGeneration + 1,
            )
        }
        if (state.archivePlayerKind == CameraArchivePlayerKind.CLOUD_RTSP) {
            startCloudPositionPolling()
        }
    }

    fun onPlayerScreenLeft(): Job = intent {
        // Raising the generation marks earlier cloud position polling as stale before the players
        // are stopped.
        cloudPollingGeneration++
        reduce {
            state.copy(
                isLiveLoading = false,
                isLiveAvailable = false,
                shouldAutoStartPlayback = false,
                isArchiveSeekInProgress = false,
            )
        }
        CameraArchivePlayerRegistry.stopAll()
    }

}
