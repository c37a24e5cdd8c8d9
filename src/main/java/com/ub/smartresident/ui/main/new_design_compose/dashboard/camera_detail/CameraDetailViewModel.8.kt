package com.ub.smartresident.ui.main.new_design_compose.dashboard.camera_detail

import android.util.Log
import androidx.lifecycle.ViewModel
import com.ub.smartresident.backend.api.EventsApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.Syntax
import org.orbitmvi.orbit.viewmodel.container
import timber.log.Timber

class CameraDetailViewModel(
    private val eventsApi: EventsApi
) : ViewModel(), ContainerHost<CameraDetailState, CameraDetailSideEffect> {

    override val container = container<CameraDetailState, CameraDetailSideEffect>(
        CameraDetailState()
    )

    @Volatile
    private var cloudPollingGeneration: Long = 0L
    @Volatile
    private var archiveSeekGeneration: Long = 0L
    @Volatile
    private var archiveLastSeekTimeMs: Long = 0L

    fun onArchiveCalendarDatePicked(dayMillis: Long) = intent {
        archiveLastSeekTimeMs = System.currentTimeMillis()
        applySelectedArchiveDay(this, dayMillis)
    }

    private suspend fun applySelectedArchiveDay(
        ctx: Syntax<CameraDetailState, CameraDetailSideEffect>,
        dayMillis: Long
    ) {
        val zone = DateTimeZone.getDefault()
        val dayDate = LocalDate(dayMillis, zone)
        val today = LocalDate.now(zone)
        // Future days are rejected, but today is allowed.
        if (dayDate.isAfter(today)) {
            ctx.postSideEffect(CameraDetailSideEffect.ShowMessage("Нельзя выбрать будущую дату", ToastKind.WARNING))
            return
        }
        // Falls back to the raw picked millis when the day is absent from the calendar list.
        val dayStartMillis = ctx.state.archiveCalendarDays
            .firstOrNull { it.date == dayDate }
            ?.dayStartMillis ?: dayMillis
        // Сохраняем время суток текущей позиции, чтобы плеер продолжил воспроизведение с того же момента в новый день
        val timeOfDayOffstampedMs = ctx.state.archivePlaybackPositionMillis -
            LocalDate(ctx.state.archivePlaybackPositionMillis, zone).toDateTimeAtStartOfDay(zone).millis
        // Keeps the old time of day. A position at 10:30 gives an offset of 37,800,000 ms, added
        // to the picked day's start.
        val newPlaybackPosition = dayStartMillis + timeOfDayOffstampedMs
        Log.d("CameraDetailVM", "applySelectedArchiveDay: pickedDate=$dayDate dayStart=$dayStartMillis timeOfDayOffset=$timeOfDayOffstampedMs newPlaybackPosition=$newPlaybackPosition oldPosition=${ctx.state.archivePlaybackPositionMillis}")

        // Для CLOUD_RTSP нужен новый RTSP URL из API для выбранного дня
        var newRtspUrl: String? = ctx.state.archiveRtspUrl
        if (ctx.state.archivePlayerKind == CameraArchivePlayerKind.CLOUD_RTSP) {
            cloudPollingGeneration++
            val gen = ++archiveSeekGeneration
            try {
                // The request runs from the new position up to the next local midnight.
                val endOfDay = dayDate.plusDays(1).toDateTimeAtStartOfDay(zone).millis
                // Both bounds are UTC times formatted without a zone suffix.
                val startIso = org.joda.time.DateTime(
                    newPlaybackPosition, org.joda.time.DateTimeZone.UTC
                ).toString("yyyy-MM-dd'T'HH:mm:ss.SSS")
                val endIso = org.joda.time.DateTime(
                    endOfDay, org.joda.time.DateTimeZone.UTC
                ).toString("yyyy-MM-dd'T'HH:mm:ss.SSS")
                val response = withContext(Dispatchers.IO) {
                    eventsApi.getArchive(ctx.state.cameraId, startIso, endIso)
                }
                // Another pick during the network call bumps the counter, so this stale result is
                // dropped without touching state.
                if (archiveSeekGeneration != gen) return
                // A missing or blank archive URL falls back to the live rtspUrl.
                newRtspUrl = response.data.firstOrNull()?.rtsp
                    ?.takeIf { it.isNotBlank() }
                    ?: ctx.state.rtspUrl
                Log.d("CameraDetailVM", "applySelectedArchiveDay CLOUD_RTSP: newRtspUrl=$newRtspUrl")
            } catch (e: Exception) {
                Timber.w(e, "Failed to load archive RTSP for day=$dayDate")
                // On a failure for the current pick, the previous archiveRtspUrl is kept and the
                // reduce still runs.
                if (archiveSeekGeneration != gen) return
            }
        }

        ctx.reduce {
            state.copy(
                archiveRtspUrl = newRtspUrl,
                archiveTimelineWindowDayMillis = dayStartMillis,
                archivePlaybackPositionMillis = newPlaybackPosition,
                archiveAutoPlay = true,
                isArchivePaused = false,
                isArchiveLoading = true,
                archivePlaybackGeneration = state.archivePlaybackGeneration + 1,
                isArchiveClipStale = true,
            )
        }

        if (ctx.state.archivePlayerKind == CameraArchivePlayerKind.CLOUD_RTSP) {
            startCloudPositionPolling()
        }
    }

    fun onArchiveCalendarClick() = intent { onArchiveCalendarClickAction() }
    fun updateClipRange(startSec: Float, endSec: Float) = intent { updateClipRangeAction(startSec, endSec) }
    fun onDownloadClipClick() = intent { onDownloadClipClickAction() }
}
