package com.ub.smartresident.ui.main.new_design_compose.dashboard.camera_detail

import android.content.Context
import android.os.SystemClock
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container

@HiltViewModel
class CameraDetailViewModel @Inject constructor(
    @ApplicationContext private val appContext: Context,
) : ViewModel(), ContainerHost<CameraDetailState, CameraDetailSideEffect> {

    override val container = container<CameraDetailState, CameraDetailSideEffect>(CameraDetailState())

    private fun dayStartOf(millis: Long): Long {
        val ld = LocalDate(millis, DateTimeZone.getDefault())
        return ld.toDateTimeAtStartOfDay(DateTimeZone.getDefault()).millis
    }

    /**
     * zentaRix: запрашиваем календарь архива камеры.
     * Все даты, для которых zentaRix вернул архив, становятся доступны в таймлайне.
     * Каждый день архива становится в тайм-ленте отдельным клипом.
     */
    private suspend fun loadZentarixArchiveDistribution(
        zentarixCameraId: String?,
    ): CameraArchiveDistributionLoader.Result? {
        val timelineEndMillis = System.currentTimeMillis()
        val calendarResult = if (zentarixCameraId.isNullOrBlank()) {
            null
        } else {
            withContext(Dispatchers.IO) {
                ZentarixArchiveCalendarLoader.load(appContext, zentarixCameraId)
            }
        }

        val archiveDays = calendarResult?.archiveDays
        // Null when there is no camera id or the calendar has no days.
        if (archiveDays.isNullOrEmpty()) return null

        val zone = DateTimeZone.getDefault()
        // Kept in calendar order; only the clips below are sorted.
        val availableDays = archiveDays.map { day -> day.toDateTimeAtStartOfDay(zone).millis }

        // Клип на каждый день архива: от начала дня до начала следующего
        val timeClips = archiveDays.sorted().map { day ->
            ArchiveTimeClip(
                startTimeSec = (day.toDateTimeAtStartOfDay(zone).millis / 1000L).toInt(),
                endTimeSec = (day.plusDays(1).toDateTimeAtStartOfDay(zone).millis / 1000L).toInt(),
            )
        }

        return CameraArchiveDistributionLoader.Result(
            timelineEndMillis = timelineEndMillis,
            timelineStartMillis = timelineEndMillis - (60 * 60 * 1000L),
            availableDays = availableDays,
            timeClips = timeClips,
        )
    }

    private fun buildDefaultZentarixDistribution(now: Long = System.currentTimeMillis()): CameraArchiveDistributionLoader.Result {
        // 29 days is 2 505 600 000 ms, so one clip covers the last 29 days up to now.
        val clip29DaysAgo = (now - (29L * 24 * 3600 * 1000L)) / 1000L
        val clipNowSec = now / 1000L
        return CameraArchiveDistributionLoader.Result(
            timelineEndMillis = now,
            timelineStartMillis = now - (60 * 60 * 1000L),
            availableDays = emptyList(),
            timeClips = listOf(
                ArchiveTimeClip(
                    startTimeSec = clip29DaysAgo.toInt(),
                    endTimeSec = clipNowSec.toInt(),
                ),
            ),
        )
    }

    fun toggleArchiveMute() = intent { toggleArchiveMuteAction() }

    fun toggleArchivePlayPause() = intent { toggleArchivePlayPauseAction() }

    /**
     * Опрос позиции облачного архива для таймлайна: берётся позиция плеера,
     * если она правдоподобна, иначе — локальная оценка времени.
     */
    fun startCloudPositionPolling() = intent {
        if (state.archivePlayerKind != CameraArchivePlayerKind.CLOUD_RTSP) return@intent

        // Each start bumps the generation, so any older polling loop sees a mismatch on its next
        // pass and exits.
        cloudPollingGeneration++
        val myGen = cloudPollingGeneration
        // Устанавливаем начальные значения
        cloudPlaybackStartPosMs = state.archivePlaybackPositionMillis
        // elapsedRealtime is monotonic, so wall-clock changes do not shift the estimate.
        cloudPlaybackStartRealtimeMs = SystemClock.elapsedRealtime()
        var prevCloudMs: Long? = null
        while (true) {
            val st = state
            if (st.selectedTab != CameraDetailTab.ARCHIVE ||
                st.archivePlayerKind != CameraArchivePlayerKind.CLOUD_RTSP ||
                cloudPollingGeneration != myGen
            ) {
                break
            }
            // While paused, connecting or in error the position is left unchanged, but the loop
            // keeps running until the tab or player kind changes.
            if (st.archiveIsPlaying && !st.archiveIsConnecting && !st.archivePlayerError) {
                val cloudMs = CameraArchivePlayerRegistry.getCloudAbsolutePositionMs()
                val elapsedMs = SystemClock.elapsedRealtime() - cloudPlaybackStartRealtimeMs
                val estimatedMs = cloudPlaybackStartPosMs + elapsedMs

                // Accept the player position only when it is positive, no more than 60 s behind
                // the local estimate, and different from the previous poll; a value repeated
                // between polls is treated as stalled, so the estimate is used instead.
                val useCloud = cloudMs != null && cloudMs > 0L && cloudMs >= estimatedMs - 60_000L && (prevCloudMs == null || cloudMs != prevCloudMs)

                val posMs: Long
                if (useCloud) {
                    posMs = cloudMs!!
                    // Re-anchor the estimate on the accepted player position so later fallbacks
                    // count from it.
                    cloudPlaybackStartPosMs = posMs
                    cloudPlaybackStartRealtimeMs = SystemClock.elapsedRealtime()
                } else {
                    posMs = estimatedMs
                }
                reduce { state.copy(archivePlaybackPositionMillis = posMs) }
                // Stored even when rejected, so an unchanged value is rejected again next time.
                prevCloudMs = cloudMs
            }
            delay(1000)
        }
    }

    /** Быстрая перемотка назад на 30 секунд. */
    fun seekArchiveBack30() = intent {
        archiveLastSeekTimeMs = System.currentTimeMillis()

        when (state.archivePlayerKind) {
            CameraArchivePlayerKind.ZENTARIX -> {
                val newPos = state.archivePlaybackPositionMillis - 30_000L
                // The seek is applied through state alone; the flag keeps the new position when
                // the media changes.
                reduce {
                    state.copy(
                        archivePlaybackPositionMillis = newPos,
                        archiveTimelineCenterDayStartMillis = dayStartOf(newPos),
                        archiveIsConnecting = true,
                        preserveArchivePositionOnMediaChange = true,
                    )
                }
            }
            CameraArchivePlayerKind.CLOUD_RTSP -> {
                val newPos = state.archivePlaybackPositionMillis - 30_000L
                performCloudSeek(newPos)
            }
            // With no archive player the seek does nothing.
            CameraArchivePlayerKind.NONE -> Unit
        }
    }

    @Volatile
    private var cloudPlaybackStartPosMs: Long = 0L
    @Volatile
    private var cloudPlaybackStartRealtimeMs: Long = 0L
    @Volatile
    private var cloudPollingGeneration: Long = 0L
    @Volatile
    private var archiveLastSeekTimeMs: Long = 0L
}
