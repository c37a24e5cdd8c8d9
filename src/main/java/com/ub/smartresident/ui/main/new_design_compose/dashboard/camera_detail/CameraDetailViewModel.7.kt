package com.ub.smartresident.ui.main.new_design_compose.dashboard.camera_detail

import androidx.lifecycle.ViewModel
import com.ub.smartresident.backend.models.domofon.intercom.CameraArchiveModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import timber.log.Timber

@HiltViewModel
class CameraDetailViewModel @Inject constructor(
    private val appPreferences: AppPreferences,
    private val repository: Repository,
) : ViewModel(),
    ContainerHost<CameraDetailState, CameraDetailSideEffect> {

    override val container = container<CameraDetailState, CameraDetailSideEffect>(CameraDetailState())

    // Time of the last archive seek or archive date selection.
    @Volatile
    private var archiveLastSeekTimeMs: Long = 0L

    // Incremented on every cloud archive seek; stale seek results are dropped.
    @Volatile
    private var archiveSeekGeneration: Long = 0L

    @Volatile
    private var cloudPollingGeneration: Long = 0L

    fun onArchiveTimelineSeek(positionMillis: Long) = intent {
        archiveLastSeekTimeMs = System.currentTimeMillis()
        // A position in the future is clamped to the current time.
        val positionMs = positionMillis.coerceAtMost(System.currentTimeMillis())
        // Only CLOUD_RTSP gets past this `when` and yields a generation. ZENTARIX just updates
        // state, and NONE does nothing.
        val expectedGeneration = when (state.archivePlayerKind) {
            CameraArchivePlayerKind.ZENTARIX -> {
                val dayStart = dayStartOf(positionMs)
                reduce {
                    state.copy(
                        archiveSelectedDateMs = dayStart,
                        archiveCurrentTimeMs = positionMs,
                        archiveSeekInProgress = true,
                        storedVideoPlaying = false,
                        suppressNextArchiveTimeUpdate = true,
                        archiveCalendarForceLive = true,
                    )
                }
                return@intent
            }
            CameraArchivePlayerKind.CLOUD_RTSP -> {
                // Bumped so any polling loop started under the previous value is out of date
                // before the new request starts.
                cloudPollingGeneration++
                archiveSeekGeneration++
                val generation = archiveSeekGeneration

                reduce {
                    state.copy(
                        archiveSeekInProgress = true,
                        storedVideoPlaying = false,
                        suppressNextArchiveTimeUpdate = true,
                    )
                }
                generation
            }
            CameraArchivePlayerKind.NONE -> return@intent
        }
        try {
            val startStr = DateTime(positionMs, DateTimeZone.UTC).toString("yyyy-MM-dd'T'HH:mm:ss.SSS")
            // The requested window runs three hours from the position, in UTC. For example,
            // 10:00:00.000 gives an end of 13:00:00.000.
            val endStr = DateTime(positionMs, DateTimeZone.UTC).plusHours(3)
                .toString("yyyy-MM-dd'T'HH:mm:ss.SSS")
            val response: CameraArchiveModel = withContext(Dispatchers.IO) {
                repository.getCommonGatewayService().loadCameraArchive(
                    accessToken = getAccessToken(),
                    cameraId = state.archiveCameraUid,
                    startTime = startStr,
                    endTime = endStr
                )
            }
            // A newer seek may have started while the request ran. Its generation no longer
            // matches, so this stale result is dropped.
            if (archiveSeekGeneration != expectedGeneration) return@intent
            // If there is no data or the URL is blank, the previous URL is kept.
            val url = response.data.firstOrNull()?.rtsp?.takeIf { it.isNotBlank() }
                ?: state.archiveRtspUrl
            reduce {
                state.copy(
                    archiveRtspUrl = url,
                    archiveSelectedDateMs = dayStartOf(positionMs),
                    archiveCurrentTimeMs = positionMs,
                    archivePlaybackGeneration = state.archivePlaybackGeneration + 1,
                )
            }
            startCloudPositionPolling()
        } catch (ex: Exception) {
            Timber.w(ex, "Failed to load archive RTSP for timeline seek")
            if (archiveSeekGeneration != expectedGeneration) return@intent

            // On failure the timeline still moves and the playback generation is bumped, with the
            // old URL kept.
            reduce {
                state.copy(
                    archiveCurrentTimeMs = positionMs,
                    archiveSelectedDateMs = dayStartOf(positionMs),
                    archivePlaybackGeneration = state.archivePlaybackGeneration + 1,
                )
            }
        }
    }

    fun onArchiveTimeUpdated(positionMillis: Long) = intent {
        if (state.selectedTab != CameraDetailTab.ARCHIVE) {
            return@intent
        }

        // While a seek is pending, player time reports are ignored so they can't overwrite the
        // requested position.
        if (state.archiveSeekInProgress) {
            return@intent
        }

        reduce {
            state.copy(
                archiveCurrentTimeMs = positionMillis,
                archiveSelectedDateMs = dayStartOf(positionMillis),
            )
        }
    }

    fun onArchivePlayerPlaying() = intent {
        reduce { state.copy(archiveSeekInProgress = false) }
    }

    fun onArchivePlayerError() = intent {
        if (state.selectedTab != CameraDetailTab.ARCHIVE) return@intent
        // Clearing the flag on error keeps a failed seek from blocking time updates forever.
        reduce { state.copy(archiveSeekInProgress = false) }
    }

    fun onArchivePlayerConnecting() = intent {
        if (state.selectedTab != CameraDetailTab.ARCHIVE) return@intent
        // Only the cloud player treats reconnecting as a seek in progress.
        if (state.archivePlayerKind == CameraArchivePlayerKind.CLOUD_RTSP) {
            reduce { state.copy(archiveSeekInProgress = true, storedVideoPlaying = false) }
        }
    }

    fun selectArchiveDate(dayMillis: Long) = intent {
        archiveLastSeekTimeMs = System.currentTimeMillis()
        applySelectedArchiveDay(dayMillis)
    }

}
