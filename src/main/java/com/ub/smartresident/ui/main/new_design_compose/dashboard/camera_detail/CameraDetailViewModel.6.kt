package com.ub.smartresident.ui.main.new_design_compose.dashboard.camera_detail

import androidx.lifecycle.ViewModel

import com.ub.smartresident.backend.api.EventsApi

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.Syntax

import timber.log.Timber

class CameraDetailViewModel(
    private val eventsApi: EventsApi,
) : ViewModel(), ContainerHost<CameraDetailState, CameraDetailSideEffect> {

    /** Bumped on every cloud seek; prevents stale archive RTSP results from overwriting the latest seek. */
    @Volatile
    private var archiveSeekGeneration = 0L

    /** Invalidated on every cloud seek so old position polls cannot fight a fresh archive RTSP load. */
    @Volatile
    private var cloudPollingGeneration = 0L

    /**
     * Timestamp (System.currentTimeMillis) of the last archive seek action.
     */
    @Volatile
    private var archiveLastSeekTimeMs = 0L

    fun seekArchiveForward30(): Job = intent {
        // Recorded before the player-kind check, so it is updated even when no archive player is
        // active.
        archiveLastSeekTimeMs = System.currentTimeMillis()
        when (state.archivePlayerKind) {
            CameraArchivePlayerKind.ZENTARIX -> {
                val nowMs = System.currentTimeMillis()
                // Clamped to the current time: at position 10:00:00 with now at 10:00:20, the new
                // position is 10:00:20, not 10:00:30.
                val newPos = (state.archivePlaybackPositionMillis + 30_000L).coerceAtMost(nowMs)
                val sliderMs = newPos
                val archiveStart = dayStartOf(sliderMs)
                reduce {
                    state.copy(
                        archiveDayStartMs = archiveStart,
                        archivePlaybackPositionMillis = newPos,
                        isArchiveSeekRestart = true,
                        archiveShowBufferingOverlay = true
                    )
                }
            }

            CameraArchivePlayerKind.CLOUD_RTSP -> {
                val nowMs = System.currentTimeMillis()
                val newPos = (state.archivePlaybackPositionMillis + 30_000L).coerceAtMost(nowMs)
                performCloudSeek(newPos)
            }

            CameraArchivePlayerKind.NONE -> Unit
        }
    }

    /**
     * Loads the cloud archive RTSP stream starting at [positionMillis] and moves the timeline there.
     * If loading fails, only the timeline position is moved.
     */
    private suspend fun Syntax<CameraDetailState, CameraDetailSideEffect>.performCloudSeek(positionMillis: Long) {
        cloudPollingGeneration += 1
        archiveSeekGeneration += 1
        val generation = archiveSeekGeneration
        reduce {
            state.copy(
                isArchiveLoading = true,
                archiveUserSeeking = false,
                isArchiveSeekRestart = true
            )
        }
        try {
            val fDateStr = DateTime(positionMillis, DateTimeZone.UTC).toString("yyyy-MM-dd'T'HH:mm:ss.SSS")
            // Requests a three-hour window starting at the seek position, formatted in UTC without
            // a zone suffix.
            val eDateStr = DateTime(positionMillis, DateTimeZone.UTC).plusHours(3).toString("yyyy-MM-dd'T'HH:mm:ss.SSS")
            val res = withContext(Dispatchers.IO) { eventsApi.getArchive(state.cameraId, fDateStr, eDateStr) }
            // A newer seek may have started while the request was in flight; its result wins, so
            // this one is dropped.
            if (archiveSeekGeneration != generation) return
            // A missing or blank URL keeps the previous stream URL, so the timeline still moves.
            val newRtsp = res.data.firstOrNull()?.rtsp?.takeUnless { it.isBlank() } ?: state.archiveRtspUrl
            reduce {
                state.copy(
                    archiveRtspUrl = newRtsp,
                    archiveDayStartMs = dayStartOf(positionMillis),
                    archivePlaybackPositionMillis = positionMillis,
                    archivePlaybackGeneration = state.archivePlaybackGeneration + 1
                )
            }
            // Position polling restarts only after a successful load.
            startCloudPositionPolling()
        } catch (e: Exception) {
            Timber.w(e, "Failed to load archive RTSP for cloud seek")
            // The same generation check applies on failure, so an older error cannot move the
            // timeline.
            if (archiveSeekGeneration != generation) return
            reduce {
                state.copy(
                    archiveDayStartMs = dayStartOf(positionMillis),
                    archivePlaybackPositionMillis = positionMillis,
                    archivePlaybackGeneration = state.archivePlaybackGeneration + 1
                )
            }
        }
    }

    fun cycleArchivePlaySpeed(): Job = intent { cycleArchivePlaySpeedIntent() }

    fun setArchivePlaySpeed(speed: Int): Job = intent { setArchivePlaySpeedIntent(speed) }

    fun hideSpeedSelector(): Job = intent { hideSpeedSelectorIntent() }

    fun setArchiveTimelineScale(minutes: Int): Job = intent { setArchiveTimelineScaleIntent(minutes) }

    /** Pauses archive playback when a slider seek starts. */
    fun pauseArchiveOnSeekStart(): Job = intent { pauseArchiveOnSeekStartIntent() }
}
