/*
 * Runs the video-archive screen for one intercom camera. reload() reads the EventArgument, fetches
 * the archive ranges and that day's events, and builds the list of UI items: the video item,
 * period title, period picker, event count, event times and timeline. Most later handlers rebuild
 * that same list through setState. Three source modes are checked again and again: a non-empty
 * watch_token, a non-empty invideonId, or neither, in which case archive ranges and stream URLs
 * come from EventsApi. Handlers share distribution, currentDate, item/itemNew, videoTimeLineData
 * and timesList, and most of them call dates(distribution) again to derive the period frame. The
 * companion's timePlayed carries a resume position into the next reload, which uses it and then
 * resets it.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.domain

import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import androidx.core.view.get
import com.ub.smartresident.R
import com.ub.smartresident.ResidentApp
import com.ub.smartresident.backend.api.EventsApi
import com.ub.smartresident.backend.models.domofon.intercom.ArchiveDistribution
import com.ub.smartresident.backend.models.domofon.intercom.CameraArchiveData
import com.ub.smartresident.backend.models.domofon.intercom.CameraArchiveModel
import com.ub.smartresident.backend.models.domofon.intercom.Distribution
import com.ub.smartresident.models.events.EventsNew
import com.ub.smartresident.repositories.LocalDataRepository
import com.ub.smartresident.ui.errors.ErrorData
import com.ub.smartresident.ui.main.intercomNew.fragments.PlayerComponent
import com.ub.smartresident.ui.main.intercomNew.fragments.events.EventArgument
import com.ub.smartresident.ui.main.intercomNew.fragments.events.data.CountEvents
import com.ub.smartresident.ui.main.intercomNew.fragments.events.data.PeriodEventData
import com.ub.smartresident.ui.main.intercomNew.fragments.events.data.TitleEvent
import com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.data.EmptyVideoData
import com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.data.PeriodEventTimeData
import com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.data.VideoArchiveData
import com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.data.VideoArchiveNewData
import com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.data.VideoTimeLineData
import com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.view.TimePieceBean
import com.ub.smartresident.utils.getDateLong
import com.ub.smartresident.utils.getDateLongNew
import com.ub.smartresident.utils.getServerFormat
import com.calvinex.cloudsdk.CloudPlayerSDK
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import retrofit2.HttpException
import ru.telvolin.lib.base.presentation.mvvm.Feature
import ru.telvolin.lib.base.presentation.mvvm.SingleAction
import ru.telvolin.lib.base.presentation.mvvm.UiEvent
import ru.telvolin.vdome.core.backend.api.NetError
import veg.mediaplayer.sdk.MediaPlayer
import java.util.Date
import java.util.TimeZone
import javax.inject.Inject

/**
 * A Feature that starts in VideoArchiveUiState.Idle. UI events arrive through handleEvent. Screen
 * state is published with setState, and one-shot actions such as resize, speed change or showing
 * the download button go out with sendSingleAction.
 */
class VideoArchiveFeature @Inject constructor(
    private val apiService: EventsApi,
    private val localDataRepository: LocalDataRepository
) : Feature<VideoArchiveUiEvent, VideoArchiveUiState, SingleAction>(VideoArchiveUiState.Idle) {

    /**
     * Player registered by OnPlayerCreated. It is paused on OnStop and closed, then set to null,
     * on the main thread in onDestroy.
     */
    private var player: CloudPlayerSDK? = null
    /**
     * Set by OnPlayerCreatedInvideon. Its playback is stopped on OnStop and on destroy.
     */
    var playerComponent: PlayerComponent? = null
    /**
     * Replaced on every OnPlayerCreatedNew. reload passes it into VideoTimeLineData, so a timeline
     * built before the player exists carries null.
     */
    var playerNew: CloudPlayerSDK? = null
    /**
     * Container whose children OnStop casts to MediaPlayer to turn zoom off. Every child must
     * therefore be a MediaPlayer.
     */
    private var frameLayout: FrameLayout? = null
    /**
     * Paging guard. getPagingEventList runs only while this is false, and reload, loadEvents and
     * getPagingEventList set it to true after a successful events fetch.
     */
    private var isLastPage = false
    /**
     * Re-entrancy flag for event loading. loadEvents does nothing while it is true, which is why
     * dateSelected clears it before calling loadEvents.
     */
    private var isLoading = false

    /**
     * Last events response. dateSelected clears it, and each successful events fetch replaces it.
     */
    private var eventsObject: EventsNew? = null
    /**
     * Time highlighted in PeriodEventTimeData. reload and the time/date selection handlers update
     * it.
     */
    private var selectedEventTime: LocalDateTime? = null
    /**
     * Archive ranges for the camera, empty until reload fills it. dateSelected and the Calendar
     * handler reduce its ranges with minOf/maxOf, which throw NoSuchElementException when there
     * are no ranges. In invideon mode it is replaced with a fixed window ending at the current
     * clock time.
     */
    var distribution = listOf<ArchiveDistribution>()
    /**
     * Video item for invideon mode. It is set only by a successful reload that found ranges. The
     * invideon branches read it with !!, so they rely on that reload having happened first.
     */
    private var dataInvideon: VideoArchiveData? = null
    /**
     * Timeline state. It starts at local midnight of today with no record pieces, and most states
     * push a copy with the current position swapped in.
     */
    private var videoTimeLineData = VideoTimeLineData(
        recordData = listOf(), currentTime = LocalDate.now().toDate().time
    )
    /**
     * Anchor time in epoch milliseconds. reload sets it to one hour before the end of the archive.
     * dateSelected and loadVideo set it to the chosen instant, and SetTime and OnResize add second
     * offsets to it.
     */
    var currentDate: Long = DateTime.now().millis

    /**
     * Video item used when there is no watch_token. Each state rebuild stores its updated copy
     * back here.
     */
    private var item =
        VideoArchiveData("", showContacts = true)
    /**
     * Video item used in watch_token mode. Its watchToken comes from the argument in reload, and
     * it is kept alongside item so both stay current whichever branch draws.
     */
    private var itemNew = VideoArchiveNewData("", showContacts = true)

    /**
     * Day bounds for the events query, computed at construction. reload reuses whatever is stored
     * here, so once loadEvents or getPagingEventList has moved them, a later reload queries that
     * later day.
     */
    private var createdAtStart: Long? = DateTime.now().withTimeAtStartOfDay().millis
    private var createdAtEnd: Long? = DateTime.now().withTime(23, 59, 59, 0).millis

    /**
     * Creation times of the day's events. The same mutable instance is handed to
     * PeriodEventTimeData, and its size feeds CountEvents.
     */
    private var timesList = mutableListOf<LocalDateTime>()

    /**
     * Entry point on every Update event. It handles the blocked and archive-disabled cases, loads
     * ranges and events off the main thread, derives the frame with dates(), then publishes the
     * full list and starts playback or resumes at timePlayed.
     */
    override suspend fun reload() {
        val argument = arg as EventArgument
        // A blocked payment short-circuits with an empty-video item carrying the flag, and no
        // network call is made.
        if (argument.intercomArgumentData.blockPay == true) {
            setState(
                VideoArchiveUiState.Update(
                    listOf(EmptyVideoData(argument.intercomArgumentData.blockPay))
                )
            )
            return
        }
        // The camera has no archive, so an empty-video item is shown and reload stops.
        if (!argument.intercomArgumentData.archive) {
            setState(
                VideoArchiveUiState.Update(
                    listOf(
                        EmptyVideoData(false)
                    )
                )
            )
            return
        }
        val watchToken = (arg as EventArgument).intercomArgumentData.watch_token
        // A null watch_token is stored as an empty string in itemNew.
        itemNew=itemNew.copy(watchToken = if(watchToken==null) "" else watchToken)
        // Network work runs on the IO dispatcher. runCatching turns any thrown exception,
        // including Retrofit's HttpException, into the failure branch below.
        withContext(Dispatchers.IO) {
            val result = runCatching {
                // A pending resume position from timePlayed takes priority over currentDate for
                // the highlighted time. currentDate itself is overwritten again after success.
                if (timePlayed > 0) {
                    currentDate = timePlayed
                    selectedEventTime = LocalDateTime(currentDate)
                } else {
                    selectedEventTime = LocalDateTime(currentDate)
                }
                // In token or invideon mode the ranges come from the argument's dist after a 500
                // ms pause. Otherwise they are fetched by camera id, with an empty string when the
                // id is null.
                distribution = if (!argument.intercomArgumentData.watch_token.isNullOrEmpty()
                    || argument.intercomArgumentData.invideonId.isNotEmpty()
                ) {
                    delay(500L)
                    argument.intercomArgumentData.dist
                } else {
                    apiService.getArchiveDistribution(
                        (arg as EventArgument).intercomArgumentData.id ?: ""
                    ).data
                }
                // Events for the stored createdAtStart..createdAtEnd window, using the first page
                // only.
                val eventsObject = getEventsApi(
                    createdAtStart = createdAtStart.getServerFormat(), createdAtEnd = createdAtEnd.getServerFormat(),
                    id = (arg as EventArgument).intercomArgumentData.id ?: ""
                )
                // In invideon mode a 30-day calendar request is queued with a listener that
                // receives this feature. Its answer arrives on its own callback, and meanwhile the
                // ranges are set to the fixed window below, which also becomes the first value of
                // the returned Pair.
                if (argument.intercomArgumentData.invideonId.isNotEmpty()) {
                    // Requires the application context to be ResidentApp. The cast throws
                    // otherwise, and the failure branch reports it as an undefined error.
                    val networkSdk = ((localDataRepository.context) as ResidentApp)
                        .invideon.networkSdk
                    val v5service =
                        networkSdk.api5Service
                            ?: throw IllegalStateException("API v5 service is not available")
                    val cameraId = argument.intercomArgumentData.invideonId
                    v5service.getArchiveCalendarForDateRange(
                        cameraId,
                        LocalDateTime.now().minusDays(30).toDate(),
                        LocalDateTime.now().toDate(),
                        TimeZone.getDefault().id
                    ).enqueue(VideoArchiveFeatureReloadListener(this@VideoArchiveFeature))
                    // Placeholder range covering the last three days
                    distribution = listOf(
                        ArchiveDistribution(
                            "1", listOf(
                                Distribution(
                                    LocalDateTime.now().minusDays(3)
                                        .toDate().time.getServerFormat(),
                                    LocalDateTime.now().toDate().time.getServerFormat()
                                )
                            )
                        )
                    )
                }
                Pair(distribution, eventsObject)
            }
            // The success handler runs only when ranges and events both loaded. An invideon camera
            // first waits 1500 ms.
            result.onSuccess {
                if (argument.intercomArgumentData.invideonId.isNotEmpty())
                    delay(1500L)
                // All ranges are flattened. If none remain, only the empty-video item is shown, no
                // timeline is built, and dataInvideon stays unset.
                val distributionNew = it.first.flatMap { d -> d.distribution }
                if (distributionNew.isEmpty()) {
                    setState(
                        VideoArchiveUiState.Update(
                            listOf(
                                EmptyVideoData(false)
                            )
                        )
                    )
                } else {
                    // currentTime is the latest range end minus 1 ms, day is that instant's
                    // midnight, and timeLineText holds the days for the period picker.
                    val (currentTime, day, timeLineText) = dates(it.first)
                    // The timeline gets one TimePieceBean per range. The last argument is true
                    // only when there is no watch_token.
                    videoTimeLineData =
                        VideoTimeLineData(
                            getTimePieceBean(distribution), currentTime, 2, playerNew, argument.intercomArgumentData.watch_token.isNullOrEmpty()
                        )
                    // The invideon and plain-mode video item starts one hour (3,600,000 ms) before
                    // the archive end. Example: the latest end is 18:00, so currentTime is
                    // 17:59:59.999 and the item time is 16:59:59.999.
                    val dataNew = item.copy(videoUrl = "", showContacts = true, isPlayed = true,
                        invideonId = argument.intercomArgumentData.invideonId,
                        time = Date(currentTime.minus(3600000)))
                    dataInvideon = dataNew
                    // Local copy of itemNew. It is written back to the field further down, after
                    // the state is published.
                    val itemNew = itemNew.copy(showContacts = true, isPlayed = true)
                    isLastPage = true
                    eventsObject = it.second
                    // Each event's created value becomes a LocalDateTime. When content is null,
                    // timesList keeps its previous entries.
                    it.second.content?.map {
                        LocalDateTime(
                            it.created.getDateLongNew()
                        )
                    }?.let {
                        timesList.clear()
                        timesList.addAll(it)
                    }

                    // Three layouts are chosen here. Invideon shows dataNew with the timeline
                    // moved back one hour. Token mode shows itemNew with 8 as the picker argument
                    // and scaleMode 1. Plain mode shows dataNew with the timeline left at
                    // currentTime.
                    if (argument.intercomArgumentData.invideonId.isNotEmpty()) {
                        videoTimeLineData = videoTimeLineData.copy(currentTime = currentTime.minus(3600000))
                        setState(
                            VideoArchiveUiState.Update(
                                listOf(
                                    dataNew,
                                    TitleEvent(R.string.event_video_archive_period),
                                    PeriodEventData(
                                        day,
                                        timeLineText,
                                        currentTime,
                                        CALENDAR_DAYS
                                    ),
                                    CountEvents(R.string.event_video_archive_period_time, timesList.size),
                                    PeriodEventTimeData(selectedEventTime, timesList),
                                    videoTimeLineData
                                )
                            )
                        )
                    } else {
                        if (!argument.intercomArgumentData.watch_token.isNullOrEmpty()) {
                            setState(
                                VideoArchiveUiState.Update(
                                    listOf(
                                        itemNew,
                                        TitleEvent(R.string.event_video_archive_period),
                                        PeriodEventData(
                                            day,
                                            timeLineText,
                                            currentTime,
                                            8
                                        ),
                                        CountEvents(
                                            R.string.event_video_archive_period_time,
                                            timesList.size
                                        ),
                                        PeriodEventTimeData(selectedEventTime, timesList),
                                        videoTimeLineData.copy(scaleMode = 1)
                                    )
                                )
                            )

                        } else {
                            setState(
                                VideoArchiveUiState.Update(
                                    listOf(
                                        dataNew,
                                        TitleEvent(R.string.event_video_archive_period),
                                        PeriodEventData(
                                            day,
                                            timeLineText,
                                            currentTime,
                                            CALENDAR_DAYS
                                        ),
                                        CountEvents(
                                            R.string.event_video_archive_period_time,
                                            timesList.size
                                        ),
                                        PeriodEventTimeData(selectedEventTime, timesList),
                                        videoTimeLineData
                                    )
                                )
                            )
                        }
                    }
                    // Later handlers place the period and timeline here. In the 18:00 example this
                    // is 16:59:59.999.
                    currentDate = currentTime.minus(3600000)
                    item = dataNew
                    this@VideoArchiveFeature.itemNew = itemNew
                    // A pending resume rebuilds the timeline at timePlayed and, outside invideon
                    // mode, loads that day through dateSelected. Without a resume, plain and token
                    // modes load video one hour before the archive end.
                    if (timePlayed > 0L) {
                        videoTimeLineData = VideoTimeLineData(
                            getTimePieceBean(distribution), timePlayed, 2, playerNew, argument.intercomArgumentData.watch_token.isNullOrEmpty()
                        )
                        if (argument.intercomArgumentData.invideonId.isEmpty())
                            dateSelected(VideoArchiveUiEvent.OnDateSelected(timePlayed))
                    } else if (argument.intercomArgumentData.invideonId.isEmpty()) {
                        loadVideo(VideoArchiveUiEvent.OnTimeSelected(currentTime.minus(3600000)))
                    }
                }
                // Runs even when no ranges were found, so the resume position is consumed and the
                // download button is shown in that case too.
                timePlayed = 0
                sendSingleAction(VideoArchiveAction.ShowDownloadButton(true))
            }
            // On failure the list collapses to one error item whose retry sends Update again, and
            // the download button is hidden.
            result.onFailure {
                if (it is HttpException) {
                    // HTTP 500 maps to NO_SERVICE. Every other HTTP code and every non-HTTP
                    // exception maps to UNDEFINED.
                    if (it.code() == 500) {
                        setState(
                            VideoArchiveUiState.Update(
                                listOf(
                                    ErrorData(NetError.NO_SERVICE, VideoArchiveUiEvent.Update)
                                )
                            )
                        )
                        sendSingleAction(VideoArchiveAction.ShowDownloadButton(false))
                    } else {
                        setState(
                            VideoArchiveUiState.Update(
                                listOf(
                                    ErrorData(NetError.UNDEFINED, VideoArchiveUiEvent.Update)
                                )
                            )
                        )
                        sendSingleAction(VideoArchiveAction.ShowDownloadButton(false))
                    }
                } else {
                    setState(
                        VideoArchiveUiState.Update(
                            listOf(
                                ErrorData(NetError.UNDEFINED, VideoArchiveUiEvent.Update)
                            )
                        )
                    )
                    sendSingleAction(VideoArchiveAction.ShowDownloadButton(false))
                }
            }
        }
    }

    /**
     * Derives the timeline frame from the archive ranges and returns the latest "to" minus 1 ms,
     * the day that instant falls on (at midnight), and the days listed for the period picker,
     * newest first. Example: earliest "from" at 00:00 of day D-3 and latest "to" at 18:00 of day D
     * give currentTime 17:59:59.999 on D, day D 00:00, and daysBetween 3, so the list is D, D-1,
     * D-2 and D-3.
     */
    private fun dates(it: List<ArchiveDistribution>): Triple<Long, LocalDateTime, List<LocalDateTime>> {
        // Получение максимальной даты to и минимальной даты from
        val toTimestamps  = it
            .flatMap { it.distribution }
            .map { it.to.getDateLong() }
        val fromTimestamps = it
            .flatMap { it.distribution }
            .map { it.from.getDateLong() }
        // With no ranges the end falls back to now, and the start falls back to 30 days plus 1 ms
        // earlier. That gives a daysBetween of 30, so the picker lists 31 days.
        val currentTime = toTimestamps.maxOrNull() ?: System.currentTimeMillis()
        val currentTimeFrom = (fromTimestamps.minOrNull() ?: (currentTime - (1000L * 60L * 60L * 24L * 30L + 1)))
        val day = LocalDateTime.fromDateFields(Date(currentTime.minus(1)))
            .withTime(0, 0, 0, 0)
        // Whole days are counted from the start of the earliest range's day to the end day at the
        // current clock time. The start is midnight, so the span is never shortened by the time of
        // day.
        val daysBetween= Days.daysBetween(
            LocalDate(currentTimeFrom).toDateTimeAtStartOfDay(), LocalDate(currentTime - 1).toDateTimeAtCurrentTime()
        ).days
        // When daysBetween is zero or negative, only the end day is offered.
        val timeLineText = if (daysBetween > 0) (0..daysBetween)
            .map {
                day.minusDays(it)
            } else listOf(day)
        return Triple(currentTime - 1, day, timeLineText)
    }

    /**
     * Turns every range into a timeline piece. The ranges are ordered by their raw from value, and
     * each start and end is converted from milliseconds to whole epoch seconds as Int.
     */
    private fun getTimePieceBean(distribution: List<ArchiveDistribution>): List<TimePieceBean> {
        return distribution
            .flatMap { it.distribution }
            .sortedBy { it.from }
            .map {
                val bean = TimePieceBean()
                bean.setStartTime((it.from.getDateLong() / 1000).toInt())
                bean.setEndTime((it.to.getDateLong() / 1000).toInt())
                bean
            }
    }

    /**
     * Dispatches UI events. Player, touch, calendar, contacts and speed-request events only store
     * references or forward actions. Playback, time and resize events rebuild the full item list
     * from the shared fields.
     */
    override suspend fun handleEvent(event: UiEvent) {
        when (event) {
            is VideoArchiveUiEvent.Update -> {
                reload()
            }

            is VideoArchiveUiEvent.LoadMoreEvents -> {}

            is VideoArchiveUiEvent.OnPlayerCreated -> {
                player = event.videoLibrary
                frameLayout = event.frameLayout
            }

            is VideoArchiveUiEvent.OnPlayerCreatedNew -> {
                // Each creation replaces both the player and its container, whether or not one was
                // set before.
                if (playerNew == null) {
                    playerNew = event.videoLibrary
                    frameLayout = event.frameLayout
                } else {
                    playerNew = event.videoLibrary
                    frameLayout = event.frameLayout
                }
            }

            is VideoArchiveUiEvent.Destroy -> {
                onDestroy()
            }

            is VideoArchiveUiEvent.OnTouchEvent -> {
                // The raw touch event is forwarded unchanged as a single action.
                sendSingleAction(VideoArchiveAction.OnTouchAction(event.event))
            }

            is VideoArchiveUiEvent.Calendar -> {
                // Opens the calendar with currentDate as the first two values and the earliest
                // range start as the third. minOf needs at least one range, so this throws before
                // reload has loaded any.
                sendSingleAction(
                    VideoArchiveAction.Calendar(
                        currentDate,
                        currentDate,
                        distribution.flatMap { it.distribution }.map { it.from.getDateLong() }.minOf { it }
                    )
                )
            }

            is VideoArchiveUiEvent.SoundOn -> {
                // SoundOn and SoundOff differ only in enableAudio (1 or 0). Both clear isPlayed and
                // place the period on currentDate.
                val (currentTime, day, timeLineText) = dates(distribution)
                // event.item carries the plain-mode state, while itemNew is copied from the field
                // for token mode.
                val itemNew = event.item.copy(isPlayed = false, enableAudio = 1)
                val newDataNew = this.itemNew.copy(isPlayed = false, enableAudio = 1)
                // Token mode draws itemNew and the other modes draw the event's item. In both
                // cases the timeline drops its scale mode and moves to currentDate.
                if (!(arg as EventArgument).intercomArgumentData.watch_token.isNullOrEmpty()) {
                    setState(
                        VideoArchiveUiState.Update(
                            listOf(
                                newDataNew,
                                TitleEvent(R.string.event_video_archive_period),
                                PeriodEventData(
                                    LocalDateTime(
                                        currentDate
                                    ), timeLineText, currentTime, CALENDAR_DAYS
                                ),
                                CountEvents(R.string.event_video_archive_period_time, timesList.size),
                                PeriodEventTimeData(selectedEventTime, timesList),
                                videoTimeLineData.copy(currentTime = currentDate, scaleMode = null)
                            )
                        )
                    )
                } else {
                    setState(
                        VideoArchiveUiState.Update(
                            listOf(
                                itemNew,
                                TitleEvent(R.string.event_video_archive_period),
                                PeriodEventData(
                                    LocalDateTime(
                                        currentDate
                                    ), timeLineText, currentTime, CALENDAR_DAYS
                                ),
                                CountEvents(R.string.event_video_archive_period_time, timesList.size),
                                PeriodEventTimeData(selectedEventTime, timesList),
                                videoTimeLineData.copy(currentTime = currentDate, scaleMode = null)
                            )
                        )
                    )
                }
                // Both variants are stored whichever branch was drawn, so a later switch of branch
                // starts from the new audio setting.
                item = itemNew
                this.itemNew = newDataNew
            }

            is VideoArchiveUiEvent.SoundOff -> {
                val (currentTime, day, timeLineText) = dates(distribution)
                // Same flow as SoundOn with audio disabled.
                val itemNew = event.item.copy(isPlayed = false, enableAudio = 0)
                val newDataNew = this.itemNew.copy(isPlayed = false, enableAudio = 0)
                if (!(arg as EventArgument).intercomArgumentData.watch_token.isNullOrEmpty()) {
                    setState(
                        VideoArchiveUiState.Update(
                            listOf(
                                newDataNew,
                                TitleEvent(R.string.event_video_archive_period),
                                PeriodEventData(
                                    LocalDateTime(
                                        currentDate
                                    ), timeLineText, currentTime, CALENDAR_DAYS
                                ),
                                CountEvents(R.string.event_video_archive_period_time, timesList.size),
                                PeriodEventTimeData(selectedEventTime, timesList),
                                videoTimeLineData.copy(currentTime = currentDate, scaleMode = null)
                            )
                        )
                    )
                } else {
                    setState(
                        VideoArchiveUiState.Update(
                            listOf(
                                itemNew,
                                TitleEvent(R.string.event_video_archive_period),
                                PeriodEventData(
                                    LocalDateTime(
                                        currentDate
                                    ), timeLineText, currentTime, CALENDAR_DAYS
                                ),
                                CountEvents(R.string.event_video_archive_period_time, timesList.size),
                                PeriodEventTimeData(selectedEventTime, timesList),
                                videoTimeLineData.copy(currentTime = currentDate, scaleMode = null)
                            )
                        )
                    )
                }
                // Both variants are stored, as in SoundOn.
                item = itemNew
                this.itemNew = newDataNew
            }

            is VideoArchiveUiEvent.Play -> {
                play(event.item)
            }

            is VideoArchiveUiEvent.Stop -> {
                stop(event.item)
            }

            is VideoArchiveUiEvent.OnTimeSelected -> {
                // Invideon mode fetches nothing. It moves the item and timeline to the chosen time
                // and rebuilds the fixed window from the current clock, so the picker frame shifts
                // as time passes. Other modes load the stream through loadVideo.
                if ((arg as EventArgument).intercomArgumentData.invideonId.isNotBlank()) {
                    selectedEventTime = LocalDateTime(event.time)
                    // Requires the dataInvideon that a successful reload set. The !! throws
                    // otherwise.
                    val dataNew = dataInvideon?.copy(time = Date(event.time))!!
                    distribution =
                        listOf(ArchiveDistribution("1",
                            listOf(Distribution(
                                LocalDateTime.now().minusDays(3).toDate().time.getServerFormat(),
                                LocalDateTime.now().toDate().time.getServerFormat()
                            ))))
                    val (currentTime, day, timeLineText) = dates(distribution)
                    videoTimeLineData = videoTimeLineData.copy(currentTime = event.time)
                    dataInvideon = dataInvideon?.copy(time = Date(event.time))!!
                    setState(VideoArchiveUiState.Update(listOf(dataNew.copy(),
                        TitleEvent(R.string.event_video_archive_period),
                        PeriodEventData(selectedEventTime, timeLineText, currentTime, CALENDAR_DAYS),
                        CountEvents(R.string.event_video_archive_period_time, timesList.size), PeriodEventTimeData(selectedEventTime,timesList),videoTimeLineData)))
                } else {
                    loadVideo(event)
                }
            }
            is VideoArchiveUiEvent.OnEventTimeSelected -> {
                // The highlight first takes selectedTime. In invideon mode it is then overwritten
                // with time, while other modes keep selectedTime and load video at time with
                // contacts shown.
                selectedEventTime = LocalDateTime(event.selectedTime)
                if ((arg as EventArgument).intercomArgumentData.invideonId.isNotBlank()) {
                    selectedEventTime = LocalDateTime(event.time)
                    // Always true here because the outer check is the same. The body updates the
                    // same fields as OnTimeSelected, and the picker shows the event's own time.
                    if ((arg as EventArgument).intercomArgumentData.invideonId.isNotBlank()) {
                        val dataNew = dataInvideon?.copy(time = Date(event.time))!!
                        distribution =
                            listOf(ArchiveDistribution("1",
                                listOf(Distribution(
                                    LocalDateTime.now().minusDays(3).toDate().time.getServerFormat(),
                                    LocalDateTime.now().toDate().time.getServerFormat()
                                ))))
                        val (currentTime, day, timeLineText) = dates(distribution)
                        videoTimeLineData = videoTimeLineData.copy(currentTime = event.time)
                        dataInvideon = dataInvideon?.copy(time = Date(event.time))
                        setState(VideoArchiveUiState.Update(listOf(dataNew.copy(),
                            TitleEvent(R.string.event_video_archive_period),
                            PeriodEventData(LocalDateTime(event.time), timeLineText, currentTime, CALENDAR_DAYS),
                            CountEvents(R.string.event_video_archive_period_time, timesList.size), PeriodEventTimeData(selectedEventTime,timesList),videoTimeLineData)))
                    }
                } else {
                    item = item.copy(showContacts = true)
                    itemNew = itemNew.copy(showContacts = true)
                    loadVideo(VideoArchiveUiEvent.OnTimeSelected(event.time))
                }
            }

            is VideoArchiveUiEvent.OnDateSelected -> {
                // In invideon mode the day's events are fetched for the chosen instant up to
                // 23:59:59 of that day. Other modes go through dateSelected, which validates the
                // range and loads the stream.
                selectedEventTime = LocalDateTime(event.time)
                if ((arg as EventArgument).intercomArgumentData.invideonId.isNotBlank()) {
                    val result =
                        withContext(Dispatchers.IO) {
                            runCatching {
                                getEventsApi(createdAtStart = event.time.getServerFormat(),
                                    createdAtEnd = LocalDateTime(event.time).withTime(23, 59, 59, 99).toDate().time.getServerFormat(),
                                    id = (arg as EventArgument).intercomArgumentData.id ?: ""
                                )
                            }.onSuccess { eventsObject ->
                                val dataNew = dataInvideon?.copy(time = Date(event.time))!!
                                distribution =
                                    listOf(ArchiveDistribution("1",
                                        listOf(Distribution(
                                            LocalDateTime.now().minusDays(3).toDate().time.getServerFormat(),
                                            LocalDateTime.now().toDate().time.getServerFormat()
                                        ))))
                                val (currentTime, day, timeLineText) = dates(distribution)
                                // On success the event times are replaced rather than appended.
                                // Here they are parsed with getDateLong, not getDateLongNew.
                                timesList.clear()
                                timesList.addAll(eventsObject.content?.map {
                                    LocalDateTime(
                                        it.created.getDateLong()
                                    )
                                } ?: emptyList())
                                videoTimeLineData = videoTimeLineData.copy(currentTime = event.time)
                                dataInvideon = dataInvideon?.copy(time = Date(event.time))
                                setState(
                                    VideoArchiveUiState.Update(
                                        listOf(
                                            dataNew.copy(),
                                            TitleEvent(R.string.event_video_archive_period),
                                            PeriodEventData(
                                                LocalDateTime(event.time),
                                                timeLineText,
                                                currentTime,
                                                CALENDAR_DAYS
                                            ),
                                            CountEvents(
                                                R.string.event_video_archive_period_time,
                                                timesList.size
                                            ),
                                            PeriodEventTimeData(selectedEventTime, timesList),
                                            videoTimeLineData
                                        )
                                    )
                                )
                            }
                        }
                    // If the fetch fails the screen still moves to the chosen date with the fixed
                    // window, but timesList keeps the previous day's entries.
                    result.onFailure {
                        val dataNew = dataInvideon?.copy(time = Date(event.time))!!
                        distribution =
                            listOf(ArchiveDistribution("1",
                                listOf(Distribution(
                                    LocalDateTime.now().minusDays(3).toDate().time.getServerFormat(),
                                    LocalDateTime.now().toDate().time.getServerFormat()
                                ))))
                        val (currentTime, day, timeLineText) = dates(distribution)
                        videoTimeLineData = videoTimeLineData.copy(currentTime = event.time)
                        dataInvideon = dataInvideon?.copy(time = Date(event.time))
                        setState(
                            VideoArchiveUiState.Update(
                                listOf(
                                    dataNew.copy(),
                                    TitleEvent(R.string.event_video_archive_period),
                                    PeriodEventData(
                                        LocalDateTime(event.time),
                                        timeLineText,
                                        currentTime,
                                        CALENDAR_DAYS
                                    ),
                                    CountEvents(
                                        R.string.event_video_archive_period_time,
                                        timesList.size
                                    ),
                                    PeriodEventTimeData(selectedEventTime, timesList),
                                    videoTimeLineData
                                )
                            )
                        )
                    }
                } else {
                    dateSelected(event)
                }
            }

            is VideoArchiveUiEvent.SetTime -> {
                // timeSec is in seconds. Invideon mode treats it as an absolute epoch time. Other
                // modes treat it as an offset from currentDate: with currentDate at 10:00:00 and
                // timeSec 90 the date becomes 10:01:30. Because dateSelected then stores that as
                // currentDate, repeated offsets build on each other.
                if ((arg as EventArgument).intercomArgumentData.invideonId.isNotBlank()) {
                    val dataNew = dataInvideon?.copy(time = Date(event.timeSec * 1000L))!!
                    distribution =
                        listOf(ArchiveDistribution("1",
                            listOf(Distribution(
                                LocalDateTime.now().minusDays(3).toDate().time.getServerFormat(),
                                LocalDateTime.now().toDate().time.getServerFormat()
                            ))))
                    val (currentTime, day, timeLineText) = dates(distribution)
                    videoTimeLineData = videoTimeLineData.copy(currentTime = event.timeSec * 1000L)
                    dataInvideon = dataInvideon?.copy(time = Date(event.timeSec * 1000L))!!
                    setState(VideoArchiveUiState.Update(listOf(dataNew.copy(),
                        TitleEvent(R.string.event_video_archive_period),
                        PeriodEventData(day, timeLineText, currentTime, CALENDAR_DAYS),
                        CountEvents(R.string.event_video_archive_period_time, timesList.size), PeriodEventTimeData(selectedEventTime,timesList),videoTimeLineData)))
                } else {
                    dateSelected(VideoArchiveUiEvent.OnDateSelected(currentDate + event.timeSec * 1000L))
                }
            }
            is VideoArchiveUiEvent.OnStop -> {
                // Runs only when at least one range exists. It turns zoom off on every child of
                // the player container before redrawing.
                if (distribution.isNotEmpty() && distribution.flatMap { it.distribution }.isNotEmpty()){
                    for (i in 0 until (frameLayout?.childCount ?: 0)) {
                        (frameLayout?.get(i) as MediaPlayer).handleZoom(false)
                    }
                    val (currentTime, day, timeLineText) = dates(distribution)
                    val itemNew = item.copy(showContacts = false, isPlayed = false)
                    val newDataNew = this.itemNew.copy(showContacts = false, isPlayed = false)
                    // Invideon mode gets no redraw, but it still stores the stopped items and
                    // pauses every player below.
                    if ((arg as EventArgument).intercomArgumentData.invideonId.isEmpty()) {
                        setState(
                            VideoArchiveUiState.Update(
                                listOf(
                                    itemNew,
                                    TitleEvent(R.string.event_video_archive_period),
                                    PeriodEventData(
                                        LocalDateTime(currentDate),
                                        timeLineText,
                                        currentTime,
                                        CALENDAR_DAYS
                                    ),
                                    CountEvents(
                                        R.string.event_video_archive_period_time,
                                        timesList.size
                                    ),
                                    PeriodEventTimeData(selectedEventTime, timesList),
                                    videoTimeLineData.copy(currentTime = currentDate, scaleMode = null)
                                )
                            )
                        )
                    }
                    item = itemNew
                    this.itemNew = newDataNew
                    // All three players are paused or stopped regardless of which one was active.
                    player?.pause()
                    playerNew?.pause()
                    playerComponent?.stopPlayback()
                }
            }
            is VideoArchiveUiEvent.OnResizeNew -> {
                // Only itemNew is redrawn and stored. The picker is built without CALENDAR_DAYS,
                // and the resize action sends the event item's timePlayed multiplied by 1000 along
                // with its watch token.
                val (currentTime, day, timeLineText) = dates(distribution)
                event.item.copy(showContacts = false, isPlayed = false)
                val item = itemNew.copy(showContacts = false, isPlayed = false)
                val argument = arg as EventArgument
                setState(
                    VideoArchiveUiState.Update(
                        listOf(
                            item,
                            TitleEvent(R.string.event_video_archive_period),
                            PeriodEventData(
                                LocalDateTime(currentDate),
                                timeLineText,
                                currentTime
                            ),
                            CountEvents(R.string.event_video_archive_period_time, timesList.size),
                            PeriodEventTimeData(selectedEventTime, timesList),
                            videoTimeLineData.copy(currentTime = currentDate, scaleMode = null)
                        )
                    )
                )
                itemNew = item

                sendSingleAction(VideoArchiveAction.OnResize(
                    argument.intercomArgumentData.id ?: "",
                    event.item.timePlayed*1000L, event.item.watchToken, null))
            }
            is VideoArchiveUiEvent.OnPlayerCreatedInvideon -> {
                playerComponent = event.playerComponent
            }

            is VideoArchiveUiEvent.OnPlayerChangedSpeed -> {
                // The speed is stored in item and the list is drawn with item even in token mode.
                // itemNew is left unchanged.
                item = item.copy(playSpeed = event.speed)
                val (currentTime, day, timeLineText) = dates(distribution)
                setState(
                    VideoArchiveUiState.Update(
                        listOf(
                            item,
                            TitleEvent(R.string.event_video_archive_period),
                            PeriodEventData(
                                LocalDateTime(currentDate),
                                timeLineText,
                                currentTime,
                                CALENDAR_DAYS
                            ),
                            CountEvents(R.string.event_video_archive_period_time, timesList.size),
                            PeriodEventTimeData(selectedEventTime, timesList),
                            videoTimeLineData.copy(currentTime = currentDate, scaleMode = null)
                        )
                    )
                )
            }
            is VideoArchiveUiEvent.OnPlayerChangeSpeed -> {
                // Replaces item with the data the UI sent and asks the view to change speed
                // through a single action.
                item = event.videoArchiveData
                sendSingleAction(VideoArchiveAction.OnChangeSpeed)
            }
            is VideoArchiveUiEvent.OnShowContacts -> {
                sendSingleAction(VideoArchiveAction.ShowContacts)
            }
            is VideoArchiveUiEvent.OnResize -> {
                // Token mode draws itemNew and the other modes draw the event item, both marked
                // stopped with contacts hidden. The two are stored before the resize action goes
                // out.
                val (currentTime, day, timeLineText) = dates(distribution)
                val item=  event.item.copy(showContacts = false, isPlayed = false)
                val newdata = itemNew.copy(showContacts = false, isPlayed = false)
                if (!(arg as EventArgument).intercomArgumentData.watch_token.isNullOrEmpty()) {
                    setState(
                        VideoArchiveUiState.Update(
                            listOf(
                                newdata,
                                TitleEvent(R.string.event_video_archive_period),
                                PeriodEventData(
                                    LocalDateTime(currentDate),
                                    timeLineText,
                                    currentTime,
                                    CALENDAR_DAYS
                                ),
                                CountEvents(R.string.event_video_archive_period_time, timesList.size),
                                PeriodEventTimeData(selectedEventTime, timesList),
                                videoTimeLineData.copy(currentTime = currentDate, scaleMode = null)
                            )
                        )
                    )
                } else {
                    setState(
                        VideoArchiveUiState.Update(
                            listOf(
                                item,
                                TitleEvent(R.string.event_video_archive_period),
                                PeriodEventData(
                                    LocalDateTime(currentDate),
                                    timeLineText,
                                    currentTime,
                                    CALENDAR_DAYS
                                ),
                                CountEvents(R.string.event_video_archive_period_time, timesList.size),
                                PeriodEventTimeData(selectedEventTime, timesList),
                                videoTimeLineData.copy(currentTime = currentDate, scaleMode = null)
                            )
                        )
                    )
                }
                this.item=item
                this.itemNew=newdata
                // With an invideonId, timePlayed is forwarded as it stands. Otherwise it is taken
                // as seconds from currentDate: at 10:00:00 with timePlayed 30 the action carries
                // 10:00:30.
                if (!event.item.invideonId.isNullOrEmpty()) {
                    sendSingleAction(
                        VideoArchiveAction.OnResize(
                            (arg as EventArgument).intercomArgumentData.id ?: "",
                            event.item.timePlayed, zentarixId = event.item.invideonId
                        )
                    )
                } else {
                    sendSingleAction(
                        VideoArchiveAction.OnResize(
                            (arg as EventArgument).intercomArgumentData.id ?: "",
                            currentDate + event.item.timePlayed * 1000, zentarixId = event.item.invideonId
                        )
                    )
                }
            }

            else -> {}
        }
    }

    /**
     * Marks playback stopped with contacts hidden and redraws at currentDate. Token mode uses
     * scaleMode 2 and the other modes clear the scale mode.
     */
    private fun stop(event: VideoArchiveData) {
        if (distribution.map { distribution }.flatten().isNotEmpty()) {
            val (currentTime, day, timeLineText) = dates(distribution)
            val itemNew = event.copy(showContacts = false, isPlayed = false)
            val newdata = this.itemNew.copy(showContacts = false, isPlayed = false)
            if (!(arg as EventArgument).intercomArgumentData.watch_token.isNullOrEmpty()) {
                setState(
                    VideoArchiveUiState.Update(
                        listOf(
                            newdata,
                            TitleEvent(R.string.event_video_archive_period),
                            PeriodEventData(
                                LocalDateTime(currentDate),
                                timeLineText,
                                currentTime,
                                CALENDAR_DAYS
                            ),
                            CountEvents(R.string.event_video_archive_period_time, timesList.size),
                            PeriodEventTimeData(selectedEventTime, timesList),
                            videoTimeLineData.copy(scaleMode = 2, currentTime = currentDate)
                        )
                    )
                )
            } else {
                setState(
                    VideoArchiveUiState.Update(
                        listOf(
                            itemNew,
                            TitleEvent(R.string.event_video_archive_period),
                            PeriodEventData(
                                LocalDateTime(currentDate),
                                timeLineText,
                                currentTime,
                                CALENDAR_DAYS
                            ),
                            CountEvents(R.string.event_video_archive_period_time, timesList.size),
                            PeriodEventTimeData(selectedEventTime, timesList),
                            videoTimeLineData.copy(currentTime = currentDate, scaleMode = null)
                        )
                    )
                )
            }
            item = itemNew
            this.itemNew = newdata
        }
    }

    /**
     * Marks the item as showing contacts but not playing and redraws at currentDate. Token mode
     * uses scaleMode 1 and the other modes clear the scale mode.
     */
    private fun play(event: VideoArchiveData) {
        val (currentTime, day, timeLineText) = dates(distribution)
        val itemNew = event.copy(showContacts = true, isPlayed = false)
        val newdata = this.itemNew.copy(showContacts = true, isPlayed = false)
        if (!(arg as EventArgument).intercomArgumentData.watch_token.isNullOrEmpty()) {
            setState(
                VideoArchiveUiState.Update(
                    listOf(
                        newdata,
                        TitleEvent(R.string.event_video_archive_period),
                        PeriodEventData(
                            LocalDateTime(currentDate),
                            timeLineText,
                            currentTime,
                            CALENDAR_DAYS
                        ),
                        CountEvents(R.string.event_video_archive_period_time, timesList.size),
                        PeriodEventTimeData(selectedEventTime, timesList),
                        videoTimeLineData.copy(scaleMode = 1, currentTime = currentDate)
                    )
                )
            )
        } else {
            setState(
                VideoArchiveUiState.Update(
                    listOf(
                        itemNew,
                        TitleEvent(R.string.event_video_archive_period),
                        PeriodEventData(
                            LocalDateTime(currentDate),
                            timeLineText,
                            currentTime,
                            CALENDAR_DAYS
                        ),
                        CountEvents(R.string.event_video_archive_period_time, timesList.size),
                        PeriodEventTimeData(selectedEventTime, timesList),
                        videoTimeLineData.copy(currentTime = currentDate, scaleMode = null)
                    )
                )
            )
        }

        item = itemNew
        this.itemNew = newdata
    }


    /**
     * Starts a day load. It resets the paging flags and event list, then accepts the time only
     * between the earliest range start and the latest range end, inclusive. Example: ranges from
     * D-3 00:00 to D 18:00 with a choice of D 20:00 go to noVideoStub. With no ranges, minOf
     * throws.
     */
    private suspend fun dateSelected(event: VideoArchiveUiEvent.OnDateSelected) {
        isLoading = true
        isLastPage = false
        timesList.clear()
        eventsObject = null
        currentDate = event.time
        if (event.time >= distribution.flatMap { it.distribution }
                .map { it.from.getDateLong() }.minOf { it } &&
            event.time <= distribution.flatMap { it.distribution }
                .map { it.to.getDateLong() }.maxOf { it }
        ) {
            withContext(Dispatchers.IO) {
                val result = runCatching {
                    currentDate = event.time
                    val argument = arg as EventArgument
                    // Token and invideon modes need no archive call. The model's rtsp field holds
                    // the camera id instead of a stream URL.
                    if (!argument.intercomArgumentData.watch_token.isNullOrEmpty()
                        || argument.intercomArgumentData.invideonId.isNotEmpty()
                    ) {
                        CameraArchiveModel(
                            listOf(
                                CameraArchiveData(
                                    rtsp = (arg as EventArgument).intercomArgumentData.id ?: "",
                                    id = null
                                )
                            ), null
                        )
                    } else {
                        // The stream lookup covers the chosen instant up to 23:59:59 of that day.
                        apiService.getArchive(
                            id = (arg as EventArgument).intercomArgumentData.id ?: "",
                            start = event.time.getServerFormat(),
                            end = DateTime(Date(event.time)).withTime(23, 59, 59, 0).millis.getServerFormat()
                        )
                    }
                }
                result.onSuccess {
                    // The flag is cleared before loadEvents, which would otherwise skip its work.
                    isLoading = false
                    loadEvents(
                        it,
                        event
                    )
                }
                // An archive error shows the retryable error item, and the event list stays empty
                // from the reset above.
                result.onFailure {
                    isLoading = false
                    setState(
                        VideoArchiveUiState.Update(
                            listOf(
                                ErrorData(NetError.UNDEFINED, VideoArchiveUiEvent.Update)
                            )
                        )
                    )
                }
            }
        } else {
            isLoading = false
            noVideoStub(event)
        }
    }

    /**
     * Stores the chosen day's bounds for events, which reload also reuses. It loads the events
     * once no load is running, then publishes the stream item and the event times at the chosen
     * instant with scaleMode 2.
     */
    private suspend fun loadEvents(data: CameraArchiveModel, event: VideoArchiveUiEvent.OnDateSelected) {
        createdAtStart = LocalDate(event.time).toDateTimeAtStartOfDay().millis
        createdAtEnd = DateTime(event.time).withTime(23, 59, 59, 0).millis
        if (!isLoading) {
            isLoading = true
            withContext(Dispatchers.Default) {
                val result = runCatching {
                    getEventsApi(createdAtStart = createdAtStart.getServerFormat(), createdAtEnd = createdAtEnd.getServerFormat(),
                        id = (arg as EventArgument).intercomArgumentData.id ?: ""
                    )
                }
                result.onSuccess {
                    isLoading = false
                    eventsObject = it
                    isLastPage = true
                    val (currentTime, day, timeLineText) = dates(distribution)
                    // The first archive entry's rtsp becomes the video URL, or an empty string
                    // when the list is empty.
                    val rtsp = data.data.firstOrNull()?.rtsp ?: ""
                    val itemNew = item.copy(videoUrl = rtsp, showContacts = true, isPlayed = true)
                    val newDataNew = this@VideoArchiveFeature.itemNew.copy(showContacts = true, isPlayed = true, timeStamp = event.time)
                    // With a null content the state is not redrawn, but item and itemNew below are
                    // still updated as playing.
                    it.content?.map {
                        LocalDateTime(
                            it.created.getDateLongNew()
                        )
                    }?.let {
                        timesList.clear()
                        timesList.addAll(it)
                        if (!(arg as EventArgument).intercomArgumentData.watch_token.isNullOrEmpty()) {
                            setState(
                                VideoArchiveUiState.Update(
                                    listOf(
                                        newDataNew,
                                        TitleEvent(R.string.event_video_archive_period),
                                        PeriodEventData(
                                            LocalDateTime(event.time),
                                            timeLineText,
                                            currentTime,
                                            CALENDAR_DAYS
                                        ),
                                        CountEvents(
                                            R.string.event_video_archive_period_time,
                                            timesList.size
                                        ),
                                        PeriodEventTimeData(selectedEventTime, it),
                                        videoTimeLineData.copy(
                                            scaleMode = 2,
                                            currentTime = event.time
                                        )
                                    )
                                )
                            )
                        } else {
                            setState(
                                VideoArchiveUiState.Update(
                                    listOf(
                                        itemNew,
                                        TitleEvent(R.string.event_video_archive_period),
                                        PeriodEventData(
                                            LocalDateTime(event.time),
                                            timeLineText,
                                            currentTime,
                                            CALENDAR_DAYS
                                        ),
                                        CountEvents(
                                            R.string.event_video_archive_period_time,
                                            timesList.size
                                        ),
                                        PeriodEventTimeData(selectedEventTime, it),
                                        videoTimeLineData.copy(
                                            scaleMode = 2,
                                            currentTime = event.time
                                        )
                                    )
                                )
                            )
                        }
                    }
                    this@VideoArchiveFeature.itemNew=newDataNew
                    item = itemNew
                }.onFailure {
                    isLoading = false
                    setState(
                        VideoArchiveUiState.Update(
                            listOf(
                                ErrorData(NetError.UNDEFINED, VideoArchiveUiEvent.Update)
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Selects a playback instant. Token mode waits 500 ms and uses the camera id as the model's
     * rtsp. Other modes fetch the stream from that instant to the end of its day, and the labeled
     * return exits runCatching early with the API result.
     */
    private suspend fun loadVideo(event: VideoArchiveUiEvent.OnTimeSelected) {
        withContext(Dispatchers.IO) {
            val result = runCatching {
                currentDate = event.time
                if (!(arg as EventArgument).intercomArgumentData.watch_token.isNullOrEmpty()) {
                    delay(500L)
                } else {
                    return@runCatching apiService.getArchive(
                        id = (arg as EventArgument).intercomArgumentData.id ?: "",
                        start = event.time.getServerFormat(),
                        end = DateTime(Date(event.time))
                            .withTime(23, 59, 59, 0).millis.getServerFormat()
                    )
                }
                CameraArchiveModel(
                    listOf(
                        CameraArchiveData(
                            rtsp = (arg as EventArgument).intercomArgumentData.id ?: "",
                            id = null
                        )
                    ), null
                )
            }
            result.onSuccess {
                val (currentTime, day, timeLineText) = dates(distribution)
                // timePlayed is set to the selected epoch milliseconds. Token mode stores the same
                // instant as timeStamp.
                val itemNew = item.copy(
                    videoUrl = it.data.firstOrNull()?.rtsp ?: "",
                    isPlayed = true,
                    timePlayed = event.time
                )
                val newDataNew = this@VideoArchiveFeature.itemNew.copy(
                    isPlayed = true,
                    timeStamp = event.time
                )
                if (!(arg as EventArgument).intercomArgumentData.watch_token.isNullOrEmpty()) {
                    setState(
                        VideoArchiveUiState.Update(
                            listOf(
                                newDataNew,
                                TitleEvent(R.string.event_video_archive_period),
                                PeriodEventData(
                                    LocalDateTime(event.time),
                                    timeLineText,
                                    currentTime,
                                    CALENDAR_DAYS
                                ),
                                CountEvents(R.string.event_video_archive_period_time, timesList.size),
                                PeriodEventTimeData(selectedEventTime, timesList),
                                videoTimeLineData.copy(currentTime = event.time, scaleMode = null)
                            )
                        )
                    )
                } else {
                    setState(
                        VideoArchiveUiState.Update(
                            listOf(
                                itemNew,
                                TitleEvent(R.string.event_video_archive_period),
                                PeriodEventData(
                                    LocalDateTime(event.time),
                                    timeLineText,
                                    currentTime,
                                    CALENDAR_DAYS
                                ),
                                CountEvents(R.string.event_video_archive_period_time, timesList.size),
                                PeriodEventTimeData(selectedEventTime, timesList),
                                videoTimeLineData.copy(currentTime = event.time, scaleMode = null)
                            )
                        )
                    )
                }
                item = itemNew
                this@VideoArchiveFeature.itemNew = newDataNew
                if (!item.isPlayed) {
                    sendSingleAction(VideoArchiveAction.OnStop(item))
                }
                // A successful load shows the download button, and a failed one hides it and shows
                // the error item.
                sendSingleAction(VideoArchiveAction.ShowDownloadButton(true))
            }
            result.onFailure {
                sendSingleAction(VideoArchiveAction.ShowDownloadButton(false))
                setState(
                    VideoArchiveUiState.Update(
                        listOf(
                            ErrorData(NetError.UNDEFINED, VideoArchiveUiEvent.Update)
                        )
                    )
                )
            }
        }
    }

    /**
     * Shown when the chosen time is outside every range. The list has only the video item, title
     * and a bare period picker, with no count, event times or timeline. item loses its URL and
     * contacts, and itemNew is left unchanged.
     */
    private fun noVideoStub(event: VideoArchiveUiEvent.OnDateSelected) {
        videoTimeLineData = videoTimeLineData.copy(currentTime = event.time, scaleMode = null)
        val (currentTime, day, timeLineText) = dates(distribution)
        val itemNew = item.copy(videoUrl = "", showContacts = false)
        setState(
            VideoArchiveUiState.Update(
                listOf(
                    itemNew,
                    TitleEvent(R.string.event_video_archive_period),
                    PeriodEventData(LocalDateTime(event.time), timeLineText)
                )
            )
        )
        item = itemNew
    }

    /**
     * Teardown is posted to the main looper. It closes and drops both players, stops the
     * component, and clears the shared resume position so the next reload starts fresh.
     */
    private fun onDestroy() {
        Handler(Looper.getMainLooper()).post {
            player?.close()
            playerNew?.close()
            timePlayed = 0L
            playerNew = null
            player = null
            playerComponent?.stopPlayback()
        }
    }



    /**
     * Wraps the camera events call. page defaults to 0, and every caller here uses that default.
     */
    private suspend fun getEventsApi(
        page: Int = 0,
        createdAtStart: String?,
        createdAtEnd: String?,
        id: String
    ): EventsNew {
        return apiService.getEventsCamera(
            page,
            cameraId = id,
            createdAtStart = createdAtStart,
            createdAtEnd = createdAtEnd
        )
    }

    /**
     * Loads events for currentDate's day when neither a load is running nor the last page was
     * reached. Results are appended to timesList instead of replacing it. Token mode draws itemNew
     * and the other modes draw item, both with scaleMode 2.
     */
    private suspend fun getPagingEventList() {
        if (!isLoading && !isLastPage) {
            isLoading = true
            withContext(Dispatchers.Default) {
                createdAtStart = LocalDate(currentDate).toDateTimeAtStartOfDay().millis
                createdAtEnd = DateTime(currentDate).withTime(23, 59, 59, 0).millis
                val result = runCatching {
                    getEventsApi(
                        createdAtStart = createdAtStart.getServerFormat(), id = (arg as EventArgument).intercomArgumentData.id ?: "",
                        createdAtEnd = createdAtEnd.getServerFormat()
                    )
                }
                result.onSuccess {
                    isLoading = false
                    isLastPage = true
                    eventsObject = it
                    val (currentTime, day, timeLineText) = dates(distribution)
                    it.content?.map {
                        LocalDateTime(
                            it.created.getDateLongNew()
                        )
                    }?.let {
                        timesList.addAll(it)
                        if (!(arg as EventArgument).intercomArgumentData.watch_token.isNullOrEmpty())
                            setState(
                                VideoArchiveUiState.Update(
                                    listOf(
                                        itemNew,
                                        TitleEvent(R.string.event_video_archive_period),
                                        PeriodEventData(
                                            LocalDateTime(currentDate),
                                            timeLineText,
                                            currentTime,
                                            CALENDAR_DAYS
                                        ),
                                        CountEvents(
                                            R.string.event_video_archive_period_time,
                                            timesList.size
                                        ),
                                        PeriodEventTimeData(selectedEventTime, timesList),
                                        videoTimeLineData.copy(currentTime = currentDate, scaleMode = 2)
                                    )
                                )
                            )
                        else
                            setState(
                                VideoArchiveUiState.Update(
                                    listOf(
                                        item,
                                        TitleEvent(R.string.event_video_archive_period),
                                        PeriodEventData(
                                            LocalDateTime(currentDate),
                                            timeLineText,
                                            currentTime,
                                            CALENDAR_DAYS
                                        ),
                                        CountEvents(
                                            R.string.event_video_archive_period_time,
                                            timesList.size
                                        ),
                                        PeriodEventTimeData(selectedEventTime, timesList),
                                        videoTimeLineData.copy(currentTime = currentDate, scaleMode = 2)
                                    )
                                )
                            )
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Passed as the fourth PeriodEventData argument in most states. reload's token branch
         * passes 8 instead.
         */
        private const val CALENDAR_DAYS = 5

        /**
         * Lives in the companion, so it outlives any single feature instance. reload consumes it
         * and resets it to 0, and onDestroy also clears it.
         */
        var timePlayed = 0L
    }
}
