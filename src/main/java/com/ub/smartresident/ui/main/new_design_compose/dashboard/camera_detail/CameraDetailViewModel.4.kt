package com.ub.smartresident.ui.main.new_design_compose.dashboard.camera_detail

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import com.ub.smartresident.backend.api.EventsApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.Syntax
import timber.log.Timber

class CameraDetailViewModel(

    private val eventsApi: EventsApi,
    private val appContext: Context,

) : ViewModel(), ContainerHost<CameraDetailState, CameraDetailSideEffect> {

    fun onPlayerError() = intent {
        onPlayerErrorTransformer()
    }

    fun onPlayerConnecting() = intent {
        onPlayerConnectingTransformer()
    }

    private fun loadArchiveIfNeeded() = intent {
        if (!state.videoArchiveEnabled) return@intent
        if (state.archiveBlockedByPay) return@intent
        // archiveLoading is set before the first suspension, so a repeated call returns here
        // instead of starting a second load.
        if (state.archiveDistributionLoaded || state.archiveLoading) return@intent
        if (state.archivePlayerKind == CameraArchivePlayerKind.NONE) return@intent

        reduce { state.copy(archiveLoading = true, archiveErrorMessage = null) }

        if (state.archivePlayerKind == CameraArchivePlayerKind.ZENTARIX) {
            ZentarixAuthConfigurator.configure(appContext, state.zentarixToken)
        }

        // NONE already returned above, so every other kind goes through the Zentarix loader.
        val result = when (state.archivePlayerKind) {
            CameraArchivePlayerKind.CLOUD_RTSP -> withContext(Dispatchers.IO) {
                cloudArchiveDistribution()
            }
            else -> loadZentarixArchiveDistribution(state.zentarixCameraId)
        }

        // A failed load still counts as loaded, so this guard blocks automatic retries until that
        // flag is cleared.
        if (result == null) {
            reduce { state.copy(archiveDistributionLoaded = true, archiveLoading = false, archiveLoadError = true) }
            return@intent
        }

        applyArchiveDistribution(result)
    }

    private suspend fun Syntax<CameraDetailState, CameraDetailSideEffect>.applyArchiveDistribution(
        result: CameraArchiveDistributionLoader.Result,
    ) {
        val isCloud = state.archivePlayerKind == CameraArchivePlayerKind.CLOUD_RTSP
        val calendarDays = ArchiveCalendarDaysBuilder.build(
            timeClips = result.timeClips,
            isCloudArchive = isCloud,
        )
        val zone = DateTimeZone.getDefault()
        val now = System.currentTimeMillis()
        val todayStart = LocalDate.now(zone).toDateTimeAtStartOfDay(zone).millis
        val selectedDayStart = calendarDays.firstOrNull { it.isToday }?.dayStartMillis ?: todayStart
        // One hour back from now, but not earlier than the start of the selected day
        val defaultSelectedMs = (now - 3_600_000L).coerceAtLeast(selectedDayStart)

        var initialRtspUrl = state.rtspUrl
        if (state.archivePlayerKind == CameraArchivePlayerKind.CLOUD_RTSP) {
            try {
                val dayStart = selectedDayStart
                // End is the next local midnight, taken through LocalDate so days of 23 or 25
                // hours end correctly.
                val dayEnd =
                    LocalDate(dayStart, zone).plusDays(1).toDateTimeAtStartOfDay(zone).millis
                // Both bounds are sent as UTC wall time with no offset suffix.
                val startUtc = DateTime(defaultSelectedMs, DateTimeZone.UTC)
                    .toString("yyyy-MM-dd'T'HH:mm:ss.SSS")
                val endUtc = DateTime(dayEnd, DateTimeZone.UTC)
                    .toString("yyyy-MM-dd'T'HH:mm:ss.SSS")
                val archive = withContext(Dispatchers.IO) {
                    eventsApi.getArchive(state.cameraId, startUtc, endUtc)
                }
                // An empty list or a blank rtsp keeps the live stream URL.
                initialRtspUrl = archive.data.firstOrNull()?.rtsp?.takeIf { it.isNotBlank() } ?: state.rtspUrl
                Log.d("CameraDetailVM", "applyArchiveDistribution CLOUD_RTSP: initialRtspUrl=$initialRtspUrl")
            } catch (e: Exception) {
                Timber.w(e, "Failed to load initial archive RTSP")
            }
        }

        reduce {
            cameraDetailArchiveReducer(
                result = result,
                initialRtspUrl = initialRtspUrl,
                selectedArchiveDayStartMs = selectedDayStart,
                calendarDays = calendarDays,
                defaultSelectedMs = defaultSelectedMs,
            )
        }
        startCloudPositionPolling()
    }

}
