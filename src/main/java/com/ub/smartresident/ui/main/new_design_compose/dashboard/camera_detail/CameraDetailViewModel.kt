/*
 * Drives the camera detail screen through an Orbit container: live playback, two kinds of archive
 * playback, fullscreen, door opening, screenshots and clip export. loadCamera must run first,
 * because it resets the state and derives the cameraId, the stream sources and the player kinds
 * that every later action reads. Tab, lifecycle and fullscreen events restart a player by
 * incrementing a playback generation in the state. The archive is loaded lazily by
 * loadArchiveIfNeeded. For the CLOUD_RTSP archive, a polling loop keeps the timeline position
 * moving, while two volatile counters end stale polling loops and drop stale archive responses.
 */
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
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import android.util.Log
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import android.os.SystemClock
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.delay
import com.ub.smartresident.backend.models.domofon.intercom.CameraArchiveModel

/**
 * Every public action runs inside intent, so state changes go through reduce and one-off UI events
 * go through postSideEffect. eventsApi supplies the archive RTSP lookups, and appContext is passed
 * to the auth configurator and the calendar loader.
 */
@HiltViewModel
class CameraDetailViewModel @Inject constructor(internal val repository: DashboardRepository, internal val eventsApi: EventsApi, @ApplicationContext internal val appContext: Context, @Named("HiltRestClientVDome") internal val okHttpClient: OkHttpClient) : ViewModel(), ContainerHost<CameraDetailState, CameraDetailSideEffect> {

    /**
     * Wall-clock time of the most recent user seek or date pick, written by the seek and
     * date-selection methods.
     */
    @Volatile
    private var archiveLastSeekTimeMs: Long = 0L

    /**
     * Increased before each cloud archive RTSP request, and a response is applied only if the
     * counter is unchanged when it returns. For example, a seek that takes generation 5 is
     * overtaken by a later seek that takes 6; when the first response arrives, 6 != 5, so it is
     * dropped.
     */
    @Volatile
    private var archiveSeekGeneration: Long = 0L

    /**
     * Anchor position for the polling estimate; together with cloudPlaybackStartRealtimeMs it
     * gives the estimate as this value plus the time elapsed since the anchor.
     */
    @Volatile
    private var cloudPlaybackStartPosMs: Long = 0L

    /**
     * Monotonic elapsedRealtime at the moment the anchor position was set, so changes to the wall
     * clock do not skew the estimate.
     */
    @Volatile
    private var cloudPlaybackStartRealtimeMs: Long = 0L

    /**
     * Each polling loop captures this value at start and exits once it differs, so any increment
     * elsewhere ends the running loop within one tick.
     */
    @Volatile
    private var cloudPollingGeneration: Long = 0L
    
    /**
     * Starts from a default CameraDetailState until loadCamera replaces it.
     */
    override val container = container<CameraDetailState, CameraDetailSideEffect>(
        CameraDetailState()
    )

    /**
     * Resets everything for a new camera, then fills the state from the camera item; any exception
     * from applyCamera becomes an error message with loading and playback turned off.
     */
    fun loadCamera(camera: CameraItem): Job = intent {
        // Detaching the registered archive players first keeps a previous camera's players from
        // being stopped or queried as if they belonged to this one.
        CameraArchivePlayerRegistry.setZentarixPlayer(null)
        CameraArchivePlayerRegistry.setCloudPlayer(null)
        reduce {
            // A fresh state, not a copy, so no archive, door or fullscreen field from the previous
            // camera survives.
            CameraDetailState(
                cameraId = camera.id,
                isLoading = true,
                isPlaying = true,
            )
        }
        try {
            applyCamera(camera)
        } catch (e: Exception) {
            Timber.w(e, "Failed to apply camera detail for cameraId=${camera.id}")
            reduce {
                state.copy(
                    isLoading = false,
                    error = e.message
                        ?: "Ошибка загрузки данных камеры",
                    isPlaying = false,
                )
            }
        }
    }

    private suspend fun Syntax<CameraDetailState, CameraDetailSideEffect>.applyCamera(
        camera: CameraItem,
    ) {
        // Blank strings count as absent, so a whitespace-only URL, id or token behaves exactly
        // like null in every check below.
        val rtspUrl = camera.streamToWatch?.takeIf { it.isNotBlank() }
        val zentarixCameraId = camera.zentarix?.cameraId?.takeIf { it.isNotBlank() }
        val zentarixToken = camera.zentarix?.token?.takeIf { it.isNotBlank() }
        val playerKind = resolvePlayerKind(rtspUrl, zentarixCameraId)
        // Only the ZENTARIX kind needs auth setup; for every other kind the auth result is treated
        // as successful.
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

        // Note that isLive stays true when streamMode is null, and that the snapshot URL falls
        // back from previewUrl to a URL built from the camera id, and then to an empty string.
        // archivePlayerKind is resolved with the paid-archive block fixed to false.
        reduce {
            state.copy(
                cameraId = camera.id,
                address = resolveAddress(camera).orEmpty(),
                rtspUrl = rtspUrl,
                zentarixCameraId = zentarixCameraId,
                zentarixToken = zentarixToken,
                playerKind = playerKind,
                snapshotUrl = camera.previewUrl ?: buildSnapshotUrl(camera.id) ?: "",
                isLive = camera.streamMode != "archive",
                doors = resolveDoors(camera),
                openingDoorIds = emptySet(),
                isLoading = false,
                error = null,
                isPlaying = canLoadContent,
                videoArchiveEnabled = archiveAvailable,
                archiveBlockedByPay = false,
                archivePlayerKind = resolveArchivePlayerKind(
                    archiveAvailable,
                    false,
                    zentarixCameraId,
                    rtspUrl,
                ),
            )
        }

        // Only logs; the failure is already reflected because isPlaying was set to canLoadContent,
        // which is false in this case.
        if (playerKind == CameraPlayerKind.ZENTARIX && !zentarixAuthOk) {
            Timber.w("Zentarix auth failed: token present=${!zentarixToken.isNullOrBlank()}")
        }
    }

    /**
     * Builds a new handler for each call and runs it with this intent's scope, giving it access to
     * this view model's members.
     */
    fun selectTab(tab: CameraDetailTab): Job = intent {
        SelectTabHandler(tab, this@CameraDetailViewModel)(this)
    }

    /**
     * Restarts live playback for the LIVE tab, or restarts archive playback for the ARCHIVE tab
     * once the archive distribution is loaded.
     */
    fun onPlayerScreenEntered(): Job = intent {
        // The LIVE tab always restarts live playback. The ARCHIVE tab restarts only after the
        // distribution has loaded; any other case does nothing.
        if (state.selectedTab == CameraDetailTab.LIVE) {
            restartLivePlayback(this)
            return@intent
        }
        if (state.selectedTab != CameraDetailTab.ARCHIVE || !state.archiveDistributionLoaded) {
            return@intent
        }
        // Incrementing archivePlaybackGeneration changes the state even when nothing else differs,
        // so observers can tell this restart apart from the previous state.
        reduce {
            state.copy(
                archiveSeekInProgress = true,
                archivePlaybackGeneration = state.archivePlaybackGeneration + 1,
            )
        }
        // Polling is started again here because leaving the screen increased
        // cloudPollingGeneration, which ended the earlier loop.
        if (state.archivePlayerKind == CameraArchivePlayerKind.CLOUD_RTSP) {
            startCloudPositionPolling()
        }
    }

    fun onPlayerScreenLeft(): Job = intent {
        // Ends any running polling loop before the players are stopped, so the loop does not read
        // a stopped player's position.
        cloudPollingGeneration++
        reduce {
            state.copy(
                isPlaying = false,
                archiveSeekInProgress = false,
            )
        }
        CameraArchivePlayerRegistry.stopAll()
    }

    /**
     * Unlike leaving the screen, this also shows the controls and marks the archive as paused, so
     * returning to the app starts from a visible, paused UI.
     */
    fun onAppBackgrounded(): Job = intent {
        // Bumping the generation stops any running cloud position polling loop.
        cloudPollingGeneration++
        reduce {
            state.copy(
                isPlaying = false,
                controlsVisible = true,
                archiveIsPlaying = false,
            )
        }
        CameraArchivePlayerRegistry.stopAll()
    }

    /**
     * With the ARCHIVE tab selected but the distribution not loaded yet, neither branch matches
     * and nothing is restarted.
     */
    fun onAppForegrounded(): Job = intent {
        when {
            state.selectedTab == CameraDetailTab.LIVE -> restartLivePlayback(this)
            state.selectedTab == CameraDetailTab.ARCHIVE && state.archiveDistributionLoaded -> {
                reduce {
                    state.copy(
                        archivePlaybackGeneration = state.archivePlaybackGeneration + 1,
                        archiveIsPlaying = true,
                        archiveLoading = true,
                    )
                }
                if (state.archivePlayerKind == CameraArchivePlayerKind.CLOUD_RTSP) {
                    startCloudPositionPolling()
                }
            }
        }
    }

    /**
     * Ignored on any other tab, so an archive session is never switched to live by this call.
     */
    fun resumeLivePlayback(): Job = intent {
        if (state.selectedTab != CameraDetailTab.LIVE) return@intent
        restartLivePlayback(this)
    }

    /**
     * A camera with no live source only gets the LIVE tab selected; the loading and playing flags
     * stay untouched, so no spinner appears for a stream that cannot start.
     */
    private suspend fun restartLivePlayback(syntax: Syntax<CameraDetailState, CameraDetailSideEffect>) {
        if (syntax.state.playerKind == CameraPlayerKind.NONE) {
            syntax.reduce { state.copy(selectedTab = CameraDetailTab.LIVE) }
            return
        }
        // Clears playerError and increments livePlaybackGeneration, so a new attempt starts even
        // after an earlier failure.
        syntax.reduce {
            state.copy(
                selectedTab = CameraDetailTab.LIVE,
                livePlaybackGeneration = state.livePlaybackGeneration + 1,
                isPlaying = true,
                isLoading = true,
                playerError = false,
            )
        }
    }

    /**
     * Records the tab in every case, but restarts live playback only when the new tab is LIVE;
     * cameras without a live source never restart.
     */
    internal suspend fun applyLivePlaybackRestart(
        syntax: Syntax<CameraDetailState, CameraDetailSideEffect>,
        selectedTab: CameraDetailTab,
    ) {
        if (syntax.state.playerKind == CameraPlayerKind.NONE) {
            syntax.reduce { state.copy(selectedTab = selectedTab) }
            return
        }
        syntax.reduce {
            state.copy(
            selectedTab = selectedTab,
            )
        }
        if (selectedTab != CameraDetailTab.LIVE) return
        restartLivePlayback(syntax)
    }

    /**
     * Back has three outcomes: outside fullscreen it leaves the screen; in archive fullscreen it
     * delegates to closeFullscreen; in live fullscreen it exits fullscreen and restarts live
     * playback.
     */
    fun onBackClick(): Job = intent {
        if (!state.isFullscreen) {
            postSideEffect(CameraDetailSideEffect.GoBack)
            return@intent
        }
        if (state.selectedTab == CameraDetailTab.ARCHIVE) {
            closeFullscreen()
            return@intent
        }
        reduce {
            state.copy(isFullscreen = false)
        }
        restartLivePlayback(this)
    }

    fun onPlayerAreaClick(): Job = intent {
        onPlayerAreaClick()
    }

    fun hideControls(): Job = intent {
        hideControls()
    }

    fun toggleMute(): Job = intent {
        toggleMute()
    }

    fun onScreenshotClick() = intent {
        // Both blank means no preview source exists, so the click is rejected.
        if (state.snapshotUrl.isBlank() && state.cameraId.isBlank()) {
            postSideEffect(
                CameraDetailSideEffect.ShowMessage(
                    "Нет изображения для отправки",
                    ToastKind.WARNING
                )
            )
            return@intent
        }

        // The values are read before the suspending call, so the file is prepared for the camera
        // that was shown when the button was pressed.
        val snapshotUrl = state.snapshotUrl
        val cameraId = state.cameraId
        val videoPlayerKind = state.playerKind

        // Returns either Ready with a file, whose absolute path is passed to the share side
        // effect, or Error with a message shown as a warning.
        val result = prepareScreenshotFile(this, videoPlayerKind, snapshotUrl, cameraId)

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

    /**
     * Builds a fresh handler for the single door and runs it inside this intent.
     */
    fun openDoor(door: CameraDoorItem) = intent {
        OpenDoorHandler(door, this@CameraDetailViewModel)(this)
    }

    fun openAllDoors() = intent {
        // Skips doors that are permanently open or already being opened, so a second tap never
        // sends a duplicate request for a door in flight.
        val doorsToOpen = state.doors.filter { !it.isPermanentlyOpen && it.id !in state.openingDoorIds }
        if (doorsToOpen.isEmpty()) return@intent

        // The ids are added to openingDoorIds before any request starts, which makes a repeated
        // tap filter them out right away.
        reduce {
            state.copy(openingDoorIds = state.openingDoorIds + doorsToOpen.map { it.id })
        }

        // coroutineScope suspends this intent until every coroutine started inside that scope has
        // finished.
        coroutineScope { openAllDoors(this, this@intent, doorsToOpen) }
    }

    /**
     * In ARCHIVE, entering fullscreen always reloads archive playback. In LIVE, it happens only if
     * a live source exists and the player has not failed; otherwise the tap does nothing.
     */
    fun onFullscreenClick() = intent {
        if (state.selectedTab == CameraDetailTab.ARCHIVE) {
            reduce {
                // Entering fullscreen reloads archive playback: the loader flag is set and the
                // generation is bumped, e.g. from 3 to 4.
                state.copy(
                    isFullscreen = true,
                    archiveLoading = true,
                    playerError = false,
                    archivePlaybackGeneration = state.archivePlaybackGeneration + 1,
                )
            }
            if (state.archivePlayerKind == CameraArchivePlayerKind.CLOUD_RTSP) {
                startCloudPositionPolling()
            }
            return@intent
        }

        if (state.playerKind != CameraPlayerKind.NONE && !state.playerError) {
            // Auth is configured again before the restart for the ZENTARIX kind, so the new player
            // instance starts with the stored token.
            if (state.playerKind == CameraPlayerKind.ZENTARIX) {
                ZentarixAuthConfigurator.configure(appContext, state.zentarixToken)
            }
            reduce {
                state.copy(
                    isFullscreen = true,
                    playerError = false,
                )
            }
            restartLivePlayback(this)
        }
    }

    /**
     * Does nothing when not in fullscreen. Otherwise it mirrors onFullscreenClick: the archive
     * reloads with a new playback generation, or live playback restarts.
     */
    fun closeFullscreen() = intent {
        if (!state.isFullscreen) return@intent

        if (state.selectedTab == CameraDetailTab.ARCHIVE) {
            reduce {
                state.copy(
                    isFullscreen = false,
                    archiveLoading = true,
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
        restartLivePlayback(this)
    }

    fun onPlayerPlaying() = intent {
        playerPlaying()
    }

    fun onPlayerError() = intent {
        onPlayerError()
    }

    fun onPlayerConnecting() = intent {
        onPlayerConnecting()
    }

    /**
     * The guards make the load run at most once per camera: a disabled, blocked or NONE archive
     * never loads, and archiveLoading blocks a second call while the first is still running.
     */
    internal fun loadArchiveIfNeeded() = intent {
        if (!state.videoArchiveEnabled) return@intent
        if (state.archiveBlockedByPay) return@intent
        if (state.archiveDistributionLoaded || state.archiveLoading) return@intent
        if (state.archivePlayerKind == CameraArchivePlayerKind.NONE) return@intent

        // Setting archiveLoading before any suspension is what makes the re-entry guard above
        // effective.
        reduce { state.copy(archiveLoading = true, archiveError = null) }

        if (state.archivePlayerKind == CameraArchivePlayerKind.ZENTARIX) {
            ZentarixAuthConfigurator.configure(appContext, state.zentarixToken)
        }

        // NONE already returned above, so every other kind goes through the Zentarix loader.
        val result = when (state.archivePlayerKind) {
            // CLOUD_RTSP builds its distribution from the events API on the IO dispatcher, using
            // the camera id rather than the ZENTARIX id.
            CameraArchivePlayerKind.CLOUD_RTSP -> withContext(Dispatchers.IO) {
                CameraArchiveDistributionLoader.load(eventsApi, state.cameraId)
            }
            else -> loadZentarixArchiveDistribution(state.zentarixCameraId)
        }

        // An empty result still marks the distribution as loaded, so the load is not retried and
        // the UI can show that no dates are available.
        if (result == null) {
            reduce { state.copy(archiveDistributionLoaded = true, archiveLoading = false, archiveNoDatesAvailable = true) }
            return@intent
        }

        applyArchiveDistribution(result)
    }

    /**
     * Turns a loaded distribution into calendar days and a starting position. For CLOUD_RTSP it
     * also fetches the RTSP URL to start from.
     */
    private suspend fun Syntax<CameraDetailState, CameraDetailSideEffect>.applyArchiveDistribution(
        result: CameraArchiveDistributionLoader.Result,
    ) {
        val calendarDays = ArchiveCalendarDaysBuilder.build(
            timeClips = result.timeClips,
        )
        val zone = DateTimeZone.getDefault()
        val now = System.currentTimeMillis()
        val todayStart = LocalDate.now(zone).toDateTimeAtStartOfDay(zone).millis
        // Today's entry in the calendar is preferred; without one, local midnight of the current
        // day is used.
        val selectedDayStart = calendarDays.firstOrNull { it.isToday }?.dayStartMillis ?: todayStart
        // One hour back from now, but not earlier than the start of the selected day
        val defaultSelectedMs = (now - 3_600_000L).coerceAtLeast(selectedDayStart)

        // Starts from the live URL, so if the archive request fails or returns no RTSP, the
        // archive player falls back to the live stream URL.
        var initialRtspUrl = state.rtspUrl
        if (state.archivePlayerKind == CameraArchivePlayerKind.CLOUD_RTSP) {
            try {
                // The request window runs from the default position to the next local midnight.
                // Both ends are formatted in UTC without a zone suffix.
                val dayStart = selectedDayStart
                val dayEnd =
                    LocalDate(dayStart, zone).plusDays(1).toDateTimeAtStartOfDay(zone).millis
                val startUtc = DateTime(defaultSelectedMs, DateTimeZone.UTC)
                    .toString("yyyy-MM-dd'T'HH:mm:ss.SSS")
                val endUtc = DateTime(dayEnd, DateTimeZone.UTC)
                    .toString("yyyy-MM-dd'T'HH:mm:ss.SSS")
                val archive = withContext(Dispatchers.IO) {
                    eventsApi.getArchive(state.cameraId, startUtc, endUtc)
                }
                // Only the first archive entry's RTSP is used; a missing or blank one keeps the
                // live URL.
                initialRtspUrl = archive.data.firstOrNull()?.rtsp?.takeIf { it.isNotBlank() } ?: state.rtspUrl
                Log.d("CameraDetailVM", "applyArchiveDistribution CLOUD_RTSP: initialRtspUrl=$initialRtspUrl")
            } catch (e: Exception) {
                Timber.w(e, "Failed to load initial archive RTSP")
            }
        }

        // Also note that the timeline end, the available days and the clips come straight from the
        // loader result.
        reduce {
            state.copy(
                archiveDistributionLoaded = true,
                archiveLoading = false,
                archiveRtspUrl = initialRtspUrl,
                archiveTimelineEndMillis = result.timelineEndMillis,
                archiveSelectedDayMillis = selectedDayStart,
                archiveAvailableDays = result.availableDays,
                archiveCalendarDays = calendarDays,
                archiveTimeClips = result.timeClips,
                archivePlaybackPositionMillis = defaultSelectedMs,
            )
        }
        // Called for every archive kind, but the polling intent returns right away unless the kind
        // is CLOUD_RTSP.
        startCloudPositionPolling()
    }

    /**
     * Local midnight of the day containing millis, in the device's default time zone; used for
     * every selected-day value in this class.
     */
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
        // The timeline ends at the moment of loading; it does not end at the last archived day.
        val timelineEndMillis = System.currentTimeMillis()
        // A blank id skips the network call and leads to a null result, the same as a calendar
        // with no days.
        val calendarResult = if (zentarixCameraId.isNullOrBlank()) {
            null
        } else {
            withContext(Dispatchers.IO) {
                ZentarixArchiveCalendarLoader.load(appContext, zentarixCameraId)
            }
        }

        val archiveDays = calendarResult?.archiveDays
        if (archiveDays.isNullOrEmpty()) return null

        val zone = DateTimeZone.getDefault()
        // These day starts keep the loader's order, while the clips below are built from a sorted
        // copy.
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
            selectedDayStartMillis = dayStartOf(timelineEndMillis),
            availableDays = availableDays,
            timeClips = timeClips,
        )
    }

    /**
     * Builds a single clip covering the last 29 days up to now; 29 days is 2,505,600,000 ms, or
     * 2,505,600 seconds, before now. No dates are marked as available.
     */
    private fun buildDefaultZentarixDistribution(now: Long = System.currentTimeMillis()): CameraArchiveDistributionLoader.Result {
        val clip29DaysAgo = (now - (29L * 24 * 3600 * 1000L)) / 1000L
        val clipNowSec = now / 1000L
        return CameraArchiveDistributionLoader.Result(
            timelineEndMillis = now,
            selectedDayStartMillis = dayStartOf(now),
            availableDays = emptyList(),
            timeClips = listOf(
                ArchiveTimeClip(
                    startTimeSec = clip29DaysAgo.toInt(),
                    endTimeSec = clipNowSec.toInt(),
                ),
            ),
        )
    }

    fun toggleArchiveMute() = intent { toggleArchiveMute() }

    fun toggleArchivePlayPause() = intent { toggleArchivePlayPause() }

    /**
     * Опрос позиции облачного архива для таймлайна: берётся позиция плеера,
     * если она правдоподобна, иначе — локальная оценка времени.
     */
    fun startCloudPositionPolling() = intent {
        if (state.archivePlayerKind != CameraArchivePlayerKind.CLOUD_RTSP) return@intent

        cloudPollingGeneration++
        val myGen = cloudPollingGeneration
        // Устанавливаем начальные значения
        cloudPlaybackStartPosMs = state.archivePlaybackPositionMillis
        cloudPlaybackStartRealtimeMs = SystemClock.elapsedRealtime()
        // Holds the player's previous reading, so a value that has not changed since the last
        // tick, as happens when the player stalls, is not trusted.
        var prevCloudMs: Long? = null
        while (true) {
            val st = state
            if (st.selectedTab != CameraDetailTab.ARCHIVE ||
                st.archivePlayerKind != CameraArchivePlayerKind.CLOUD_RTSP ||
                cloudPollingGeneration != myGen
            ) {
                break
            }
            // Only a playing, connected, error-free player moves the timeline; while paused or
            // connecting the position stays where it is.
            if (st.archiveIsPlaying && !st.archiveIsConnecting && !st.archivePlayerError) {
                val cloudMs = CameraArchivePlayerRegistry.getCloudAbsolutePositionMs()
                val elapsedMs = SystemClock.elapsedRealtime() - cloudPlaybackStartRealtimeMs
                val estimatedMs = cloudPlaybackStartPosMs + elapsedMs

                // The player's reading wins only if it is present, positive, changed since the
                // last tick, and no more than 60 s behind the estimate. Example: anchored at
                // 10:00:00 and 5 s elapsed, the estimate is 10:00:05. A reading of 09:59:30 is
                // used and re-anchors, while a reading of 09:58:00 is ignored.
                val useCloud = cloudMs != null && cloudMs > 0L && cloudMs >= estimatedMs - 60_000L && (prevCloudMs == null || cloudMs != prevCloudMs)

                val posMs: Long
                if (useCloud) {
                    posMs = cloudMs!!
                    // Re-anchoring on every accepted reading stops estimate drift from building up
                    // between readings.
                    cloudPlaybackStartPosMs = posMs
                    cloudPlaybackStartRealtimeMs = SystemClock.elapsedRealtime()
                } else {
                    posMs = estimatedMs
                }
                reduce { state.copy(archivePlaybackPositionMillis = posMs) }
                // Updated only while playing, so after a pause the first reading is compared with
                // the last reading taken during playback.
                prevCloudMs = cloudMs
            }
            delay(1000)
        }
    }

    /** Быстрая перемотка назад на 30 секунд. */
    fun seekArchiveBack30() = intent {
        // For ZENTARIX only the state moves 30 s back and the player is marked as connecting.
        // CLOUD_RTSP fetches a new stream for the earlier position. NONE ignores the tap.
        archiveLastSeekTimeMs = System.currentTimeMillis()

        when (state.archivePlayerKind) {
            CameraArchivePlayerKind.ZENTARIX -> {
                // No lower bound is applied, so the new position may fall on an earlier day; the
                // selected day is recalculated from it.
                val newPos = state.archivePlaybackPositionMillis - 30_000L
                // The seek is applied through state alone.
                reduce {
                    state.copy(
                        archivePlaybackPositionMillis = newPos,
                        archiveSelectedDayMillis = dayStartOf(newPos),
                        archiveIsConnecting = true,
                    )
                }
            }
            CameraArchivePlayerKind.CLOUD_RTSP -> {
                val newPos = state.archivePlaybackPositionMillis - 30_000L
                performCloudSeek(newPos)
            }
            CameraArchivePlayerKind.NONE -> Unit
        }
    }

    fun seekArchiveForward30(): Job = intent {
        archiveLastSeekTimeMs = System.currentTimeMillis()
        when (state.archivePlayerKind) {
            CameraArchivePlayerKind.ZENTARIX -> {
                val nowMs = System.currentTimeMillis()
                // Clamped so the position never passes the current time. At 10 s before now, +30 s
                // would land 20 s in the future, so the result is exactly now.
                val newPos = (state.archivePlaybackPositionMillis + 30_000L).coerceAtMost(nowMs)
                val sliderMs = newPos
                val archiveStart = dayStartOf(sliderMs)
                reduce {
                    state.copy(
                        archiveSelectedDayMillis = archiveStart,
                        archivePlaybackPositionMillis = newPos,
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
        // Ends the current polling loop and invalidates every older seek, so only the latest
        // seek's response can change the state.
        cloudPollingGeneration += 1
        archiveSeekGeneration += 1
        val generation = archiveSeekGeneration
        reduce {
            state.copy(
                archiveLoading = true,
            )
        }
        try {
            // Requests a three-hour window of archive, starting at the target position, with both
            // ends in UTC.
            val fDateStr = DateTime(positionMillis, DateTimeZone.UTC).toString("yyyy-MM-dd'T'HH:mm:ss.SSS")
            val eDateStr = DateTime(positionMillis, DateTimeZone.UTC).plusHours(3).toString("yyyy-MM-dd'T'HH:mm:ss.SSS")
            val res = withContext(Dispatchers.IO) { eventsApi.getArchive(state.cameraId, fDateStr, eDateStr) }
            // A newer seek started while this request was waiting, so this response is discarded.
            if (archiveSeekGeneration != generation) return
            // A missing or blank RTSP keeps the current archive URL rather than falling back to
            // live.
            val newRtsp = res.data.firstOrNull()?.rtsp?.takeUnless { it.isBlank() } ?: state.archiveRtspUrl
            reduce {
                state.copy(
                    archiveRtspUrl = newRtsp,
                    archiveSelectedDayMillis = dayStartOf(positionMillis),
                    archivePlaybackPositionMillis = positionMillis,
                    archivePlaybackGeneration = state.archivePlaybackGeneration + 1
                )
            }
            // A new loop is needed because the increment at the top ended the previous one.
            startCloudPositionPolling()
        } catch (e: Exception) {
            Timber.w(e, "Failed to load archive RTSP for cloud seek")
            // On failure, the timeline still moves to the target and the playback generation is
            // incremented, as long as no newer seek has started.
            if (archiveSeekGeneration != generation) return
            reduce {
                state.copy(
                    archiveSelectedDayMillis = dayStartOf(positionMillis),
                    archivePlaybackPositionMillis = positionMillis,
                    archivePlaybackGeneration = state.archivePlaybackGeneration + 1
                )
            }
        }
    }

    fun cycleArchivePlaySpeed(): Job = intent { cycleArchivePlaySpeed() }

    fun setArchivePlaySpeed(speed: Int): Job = intent { SetArchivePlaySpeedHandler(speed)(this) }

    fun hideSpeedSelector(): Job = intent { hideSpeedSelector() }

    fun setArchiveTimelineScale(minutes: Int): Job = intent { setArchiveTimelineScale(minutes) }

    /** Pauses archive playback when a slider seek starts. */
    fun pauseArchiveOnSeekStart(): Job = intent { PauseArchiveOnSeekStartHandler()(this) }

    /**
     * Positions in the future are clamped to now. The ZENTARIX kind only updates the state and
     * marks a seek in progress. CLOUD_RTSP continues below with a network lookup guarded by the
     * seek generation.
     */
    fun onArchiveTimelineSeek(positionMillis: Long) = intent {
        archiveLastSeekTimeMs = System.currentTimeMillis()
        val positionMs = positionMillis.coerceAtMost(System.currentTimeMillis())
        // Only CLOUD_RTSP gets past this `when` and yields a generation. ZENTARIX just updates
        // state, and NONE does nothing.
        val expectedGeneration = when (state.archivePlayerKind) {
            CameraArchivePlayerKind.ZENTARIX -> {
                val dayStart = dayStartOf(positionMs)
                reduce {
                    state.copy(
                        archiveSelectedDayMillis = dayStart,
                        archivePlaybackPositionMillis = positionMs,
                        archiveSeekInProgress = true,
                        archiveIsPlaying = false,
                    )
                }
                return@intent
            }
            CameraArchivePlayerKind.CLOUD_RTSP -> {
                // Ends polling and claims a new seek generation before the request, as
                // performCloudSeek does, so late responses from earlier seeks are dropped.
                cloudPollingGeneration++
                archiveSeekGeneration++
                val generation = archiveSeekGeneration

                reduce {
                    state.copy(
                        archiveSeekInProgress = true,
                        archiveIsPlaying = false,
                    )
                }
                generation
            }
            CameraArchivePlayerKind.NONE -> return@intent
        }
        try {
            // Same three-hour UTC window as the button seeks, starting at the clamped position.
            val startStr = DateTime(positionMs, DateTimeZone.UTC).toString("yyyy-MM-dd'T'HH:mm:ss.SSS")
            val endStr = DateTime(positionMs, DateTimeZone.UTC).plusHours(3)
                .toString("yyyy-MM-dd'T'HH:mm:ss.SSS")
            val response: CameraArchiveModel = withContext(Dispatchers.IO) {
                eventsApi.getArchive(state.cameraId, startStr, endStr)
            }
            // Stale response from a seek that was overtaken; the newer seek owns the state.
            if (archiveSeekGeneration != expectedGeneration) return@intent
            val url = response.data.firstOrNull()?.rtsp?.takeIf { it.isNotBlank() }
                ?: state.archiveRtspUrl
            reduce {
                state.copy(
                    archiveRtspUrl = url,
                    archiveSelectedDayMillis = dayStartOf(positionMs),
                    archivePlaybackPositionMillis = positionMs,
                    archivePlaybackGeneration = state.archivePlaybackGeneration + 1,
                )
            }
            // Polling restarts only after a successful lookup; the new loop anchors at the
            // position just stored.
            startCloudPositionPolling()
        } catch (ex: Exception) {
            Timber.w(ex, "Failed to load archive RTSP for timeline seek")
            // Even on failure, the latest seek still moves the timeline and asks for a playback
            // restart.
            if (archiveSeekGeneration != expectedGeneration) return@intent

            reduce {
                state.copy(
                    archivePlaybackPositionMillis = positionMs,
                    archiveSelectedDayMillis = dayStartOf(positionMs),
                    archivePlaybackGeneration = state.archivePlaybackGeneration + 1,
                )
            }
        }
    }

    /**
     * Player position reports are ignored outside the ARCHIVE tab and while a seek is in progress,
     * so late reports from the old stream cannot overwrite a position the user just chose.
     */
    fun onArchiveTimeUpdated(positionMillis: Long) = intent {
        if (state.selectedTab != CameraDetailTab.ARCHIVE) {
            return@intent
        }

        if (state.archiveSeekInProgress) {
            return@intent
        }

        reduce {
            state.copy(
                archivePlaybackPositionMillis = positionMillis,
                archiveSelectedDayMillis = dayStartOf(positionMillis),
            )
        }
    }

    fun onArchivePlayerPlaying() = intent {
        // Clears the seek flag regardless of the selected tab, which lets position reports through
        // again.
        reduce { state.copy(archiveSeekInProgress = false) }
    }

    /**
     * The flag is cleared on error too, so a failed stream does not block position updates
     * forever.
     */
    fun onArchivePlayerError() = intent {
        if (state.selectedTab != CameraDetailTab.ARCHIVE) return@intent
        reduce { state.copy(archiveSeekInProgress = false) }
    }

    /**
     * Only CLOUD_RTSP treats reconnecting as a seek; position reports stop until the player
     * reports playing or an error.
     */
    fun onArchivePlayerConnecting() = intent {
        if (state.selectedTab != CameraDetailTab.ARCHIVE) return@intent
        if (state.archivePlayerKind == CameraArchivePlayerKind.CLOUD_RTSP) {
            reduce { state.copy(archiveSeekInProgress = true, archiveIsPlaying = false) }
        }
    }

    /**
     * Both the date strip and the calendar picker funnel into the same day-selection logic.
     */
    fun selectArchiveDate(dayMillis: Long) = intent {
        archiveLastSeekTimeMs = System.currentTimeMillis()
        applySelectedArchiveDay(this, dayMillis)
    }

    fun onArchiveCalendarDatePicked(dayMillis: Long) = intent {
        archiveLastSeekTimeMs = System.currentTimeMillis()
        applySelectedArchiveDay(this, dayMillis)
    }

    private suspend fun applySelectedArchiveDay(
        ctx: Syntax<CameraDetailState, CameraDetailSideEffect>,
        dayMillis: Long
    ) {
        // Rejects future days with a warning. Otherwise it moves to the same time of day on the
        // picked day, capped at the current time; for CLOUD_RTSP it also fetches a stream URL for
        // that day.
        val zone = DateTimeZone.getDefault()
        val dayDate = LocalDate(dayMillis, zone)
        val today = LocalDate.now(zone)
        if (dayDate.isAfter(today)) {
            ctx.postSideEffect(CameraDetailSideEffect.ShowMessage("Нельзя выбрать будущую дату", ToastKind.WARNING))
            return
        }
        // The calendar's own start for that date is preferred; otherwise the passed millis is used
        // as is.
        val dayStartMillis = ctx.state.archiveCalendarDays
            .firstOrNull { it.date == dayDate }
            ?.dayStartMillis ?: dayMillis
        // Сохраняем время суток текущей позиции, чтобы плеер продолжил воспроизведение с того же момента в новый день
        val timeOfDayOffstampedMs = ctx.state.archivePlaybackPositionMillis -
            LocalDate(ctx.state.archivePlaybackPositionMillis, zone).toDateTimeAtStartOfDay(zone).millis
        // Keeps the old time of day, capped at the current time. A position at 10:30 gives an
        // offset of 37,800,000 ms, added to the picked day's start.
        val newPlaybackPosition = (dayStartMillis + timeOfDayOffstampedMs).coerceAtMost(System.currentTimeMillis())
        Log.d("CameraDetailVM", "applySelectedArchiveDay: pickedDate=$dayDate dayStart=$dayStartMillis timeOfDayOffset=$timeOfDayOffstampedMs newPlaybackPosition=$newPlaybackPosition oldPosition=${ctx.state.archivePlaybackPositionMillis}")

        // Для CLOUD_RTSP нужен новый RTSP URL из API для выбранного дня
        var newRtspUrl: String? = ctx.state.archiveRtspUrl
        // The request covers from the new position to the next local midnight, and is guarded by
        // its own seek generation like the other cloud lookups.
        if (ctx.state.archivePlayerKind == CameraArchivePlayerKind.CLOUD_RTSP) {
            cloudPollingGeneration++
            val gen = ++archiveSeekGeneration
            try {
                val endOfDay = dayDate.plusDays(1).toDateTimeAtStartOfDay(zone).millis
                val startIso = org.joda.time.DateTime(
                    newPlaybackPosition, org.joda.time.DateTimeZone.UTC
                ).toString("yyyy-MM-dd'T'HH:mm:ss.SSS")
                val endIso = org.joda.time.DateTime(
                    endOfDay, org.joda.time.DateTimeZone.UTC
                ).toString("yyyy-MM-dd'T'HH:mm:ss.SSS")
                val response = withContext(Dispatchers.IO) {
                    eventsApi.getArchive(ctx.state.cameraId, startIso, endIso)
                }
                if (archiveSeekGeneration != gen) return
                // Unlike the seek paths, a missing RTSP falls back to the live URL here, not to
                // the previous archive URL.
                newRtspUrl = response.data.firstOrNull()?.rtsp
                    ?.takeIf { it.isNotBlank() }
                    ?: ctx.state.rtspUrl
                Log.d("CameraDetailVM", "applySelectedArchiveDay CLOUD_RTSP: newRtspUrl=$newRtspUrl")
            } catch (e: Exception) {
                Timber.w(e, "Failed to load archive RTSP for day=$dayDate")
                // On failure the previous archive URL is kept and the day change is still applied
                // below, unless a newer seek has taken over.
                if (archiveSeekGeneration != gen) return
            }
        }

        // Selecting a day always resumes playback with a loader and a new playback generation, for
        // any archive kind.
        ctx.reduce {
            state.copy(
                archiveRtspUrl = newRtspUrl,
                archiveSelectedDayMillis = dayStartMillis,
                archivePlaybackPositionMillis = newPlaybackPosition,
                archiveIsPlaying = true,
                archiveLoading = true,
                archivePlaybackGeneration = state.archivePlaybackGeneration + 1,
            )
        }

        if (ctx.state.archivePlayerKind == CameraArchivePlayerKind.CLOUD_RTSP) {
            startCloudPositionPolling()
        }
    }

    fun onArchiveCalendarClick() = intent { onArchiveCalendarClick() }

    fun updateClipRange(startSec: Float, endSec: Float) = intent { updateClipRange(startSec, endSec) }

    fun onDownloadClipClick() = intent { onDownloadClipClick() }

    /**
     * Order matters: disabled or blocked archives give NONE first, then the ZENTARIX id is
     * preferred over the RTSP URL.
     */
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

    /**
     * Same precedence for live playback: a ZENTARIX id wins over an RTSP URL, and with neither
     * there is no player.
     */
    private fun resolvePlayerKind(rtspUrl: String?, zentarixId: String?): CameraPlayerKind {
        return when {
            !zentarixId.isNullOrBlank() -> CameraPlayerKind.ZENTARIX
            !rtspUrl.isNullOrBlank() -> CameraPlayerKind.RTSP
            else -> CameraPlayerKind.NONE
        }
    }

    /**
     * Export is available only with a ZENTARIX camera id. The clip range is taken relative to the
     * current playback position.
     */
    fun exportClip(): Job = intent {
        val zentarixId = state.zentarixCameraId
        // The check returns before clipExportInProgress is set, so a missing id never leaves the flag on.
        if (zentarixId.isNullOrBlank()) {
            postSideEffect(CameraDetailSideEffect.ShowMessage(message = "Создание клипа недоступно", kind = ToastKind.WARNING))
            return@intent
        }
        val currentMillis = state.archivePlaybackPositionMillis
        // The range seconds are truncated by toLong. With position P and a range of 5.7 to 20.2 s,
        // the export spans P + 5,000 ms to P + 20,000 ms.
        val selectionStartMillis = currentMillis + state.clipRangeStartSec.toLong() * 1000L
        val selectionEndMillis = currentMillis + state.clipRangeEndSec.toLong() * 1000L

        // The flag is set and the download notice is posted before the export starts on the IO
        // dispatcher.
        reduce { state.copy(clipExportInProgress = true) }
        postSideEffect(CameraDetailSideEffect.ShowMessage(message = "Видео скачивается и будет сохранено в галерее"))

        val result = withContext(Dispatchers.IO) {
            exportClipResult(zentarixId, selectionStartMillis, selectionEndMillis)
        }

        // Both branches clear clipExportInProgress so the flag cannot stay set after export ends.
        when (result) {
            CameraArchiveClipExporter.Result.Success -> {
                reduce { state.copy(clipExportInProgress = false) }
                postSideEffect(CameraDetailSideEffect.ShowMessage(message = "Клип сохранён в галерею"))
            }
            is CameraArchiveClipExporter.Result.Error -> {
                reduce { state.copy(clipExportInProgress = false) }
                postSideEffect(CameraDetailSideEffect.ShowMessage(message = result.message, kind = ToastKind.WARNING))
            }
        }
    }

    /**
     * The first address is used unless it is blank; then the camera name is used, which may itself
     * be null, and the caller turns null into an empty string.
     */
    private fun resolveAddress(camera: CameraItem): String? {
        return camera.addresses.firstOrNull()?.takeIf { it.isNotBlank() } ?: camera.name
    }

    /**
     * Flattens the camera's intercoms into one door entry per lock. Intercoms with a blank id are
     * skipped entirely.
     */
    private fun resolveDoors(camera: CameraItem): List<CameraDoorItem> {
        val result = ArrayList<CameraDoorItem>()
        camera.intercoms.forEach { intercom ->
            val intercomId = intercom.id.takeIf { it.isNotBlank() } ?: return@forEach
            intercom.locks.forEach { lock ->
                result.add(
                    CameraDoorItem(
                        id = "$intercomId:${lock.number}",
                        intercomId = intercomId,
                        lockNumber = lock.number,
                        name = lock.name,
                        isPermanentlyOpen = lock.isPermanentlyOpen
                    )
                )
            }
        }
        return result
    }
}
