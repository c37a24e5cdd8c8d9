/*
 * Loads one camera's video events for an optional date range, turns them into list items, and
 * deletes events by range or by checked ids. handleEvent routes each UI event. Date changes, swipe
 * refresh and successful deletes all go through refreshEvents, which resets the paging flags and
 * the mapper's list before getPagingList fetches page 0 on the IO dispatcher. createdAtStart,
 * createdAtEnd and selectedCalendarData are shared by fetching, the header item and deletion. The
 * mapper's editMode and checkedItems are changed together by the long-click, check and delete
 * branches, and the results reach the screen through setState or sendSingleAction.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.events.domain

import com.ub.smartresident.R
import com.ub.smartresident.backend.api.EventsApi
import com.ub.smartresident.backend.models.query.DeleteAllEvents
import com.ub.smartresident.backend.models.query.Payload
import com.ub.smartresident.models.events.EventsNew
import com.ub.smartresident.repositories.RemoteDataRepository
import com.ub.smartresident.ui.errors.ErrorData
import com.ub.smartresident.ui.main.intercomNew.fragments.events.EventArgument
import com.ub.smartresident.ui.main.intercomNew.fragments.events.data.EmptyEventData
import com.ub.smartresident.ui.main.intercomNew.fragments.events.data.IncomingCallEventData
import com.ub.smartresident.ui.main.intercomNew.fragments.events.data.PeriodEventData
import com.ub.smartresident.ui.main.intercomNew.fragments.events.data.TitleEvent
import com.ub.smartresident.utils.getServerFormat

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime

import retrofit2.HttpException

import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.Feature
import ru.telvolin.lib.base.presentation.mvvm.SingleAction
import ru.telvolin.lib.base.presentation.mvvm.UiEvent
import ru.telvolin.vdome.core.backend.api.NetError

class EventVideoFeature @Inject constructor(
    private val apiService: EventsApi,
    private val remoteDataRepository: RemoteDataRepository,
    private val eventsMapper: EventsVideoMapper
) :
    Feature<UiEvent, EventUiState, SingleAction>(EventUiState.Idle) {

    /**
     * Epoch-millisecond bounds of the current filter, where null means no bound on that side. They
     * are set by DateChanged and filterEventsByDate, and each request converts them with
     * getServerFormat.
     */
    var createdAtStart: Long? = null
    var createdAtEnd: Long? = null

    /**
     * Guards getPagingList so a second call is ignored while a request is running. Only
     * refreshEvents clears it early.
     */
    private var isLoading = false
    /**
     * Set after the first successful page, so later reload calls do nothing until refreshEvents
     * resets it.
     */
    private var isLastPage = false
    private var eventsObject: EventsNew? = null
    /**
     * Day shown by PeriodEventData in the header. When it is non-null and edit mode is off, Delete
     * removes that whole day.
     */
    var selectedCalendarData: LocalDateTime? = null

    /**
     * Requests only page 0, then marks the list as the last page. A failure leaves isLastPage
     * false, so a retry through reload can fetch again.
     */
    private suspend fun getPagingList() {
        if (!isLoading && !isLastPage) {
            isLoading = true
            setState(EventUiState.Idle)
            withContext(Dispatchers.IO) {
                runCatching {
                    // The camera id falls back to an empty string when absent. The cast of arg
                    // runs inside runCatching, so a failure there ends in the error item.
                    getEventsApi(
                        0,
                        (arg as EventArgument).intercomArgumentData.id ?: "",
                        createdAtStart.getServerFormat(),
                        createdAtEnd.getServerFormat()
                    )
                }.onSuccess { it ->
                    isLoading = false
                    isLastPage = true
                    eventsObject = it
                    // The period title and the period picker item come first. distinct() drops
                    // equal items, which can come from the mapper.
                    if (it.content?.isNotEmpty() == true) {
                        setState(
                            EventUiState.Update(
                                (listOf(
                                    TitleEvent(R.string.event_video_period),
                                    PeriodEventData(selectedCalendarData)
                                ) + eventsMapper.map(
                                    it
                                ))
                                    .distinct()
                            )
                        )
                    } else if (createdAtStart != null) {
                        // A filter is active but returned nothing, so the header stays visible and
                        // the user can still change the period.
                        setState(
                            EventUiState.Update(
                                listOf(
                                    TitleEvent(R.string.event_video_period),
                                    PeriodEventData(selectedCalendarData)
                                ) + emptyMessage()
                            )
                        )
                    } else {
                        // With no filter and no events, only the empty message is shown and the
                        // period header is left out.
                        setState(EventUiState.Update(emptyMessage()))
                    }
                }.onFailure {
                    isLoading = false
                    // An error whose message contains "403" is shown as an empty list instead of
                    // the error item.
                    if (it.message?.contains("403") == true) {
                        setState(EventUiState.Update(emptyMessage()))
                    } else {
                        // The error item carries EventUiEvent.Update, which handleEvent routes to
                        // reload for a retry.
                        setState(
                            EventUiState.Update(
                                listOf(
                                    ErrorData(NetError.UNDEFINED, EventUiEvent.Update)
                                )
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Picks the text by whether a start bound is set: one message for an empty filtered range and
     * another for no events at all.
     */
    private fun emptyMessage(): List<IItemType> {
        return if (createdAtStart != null)
            listOf(EmptyEventData(R.string.event_video_missed_empty_list))
        else
            listOf(EmptyEventData(R.string.event_video_missed_empty))
    }

    /**
     * Wraps the API call with named arguments. The dates arrive already formatted, or null for an
     * open bound.
     */
    private suspend fun getEventsApi(
        page: Int,
        cameraId: String,
        createdAtStart: String?,
        createdAtEnd: String?
    ): EventsNew {
        // The second API parameter keeps its default value
        return apiService.getEventsCamera(
            page = page,
            cameraId = cameraId,
            createdAtStart = createdAtStart,
            createdAtEnd = createdAtEnd
        )
    }


    /**
     * Events not matched below are ignored by the else branch.
     */
    override suspend fun handleEvent(event: UiEvent) {
        when (event) {

            is EventUiEvent.Update -> reload()
            is EventUiEvent.RefreshLayoutSwiped -> refreshEvents()
            is EventUiEvent.OpenDetailDialog -> openDetailDialog(event.item)
            is EventUiEvent.Calendar -> sendSingleAction(
                EventAction.Calendar(
                    createdAtStart,
                    createdAtEnd
                )
            )
            is EventUiEvent.DateChanged -> {
                createdAtStart = event.startDate
                createdAtEnd = event.endDate
                // A range longer than 86400000 ms (24 h) is not a single day, so the highlighted
                // day is cleared. For example, start 0 and end 90000000 clears it. A range of
                // at most one day highlights its start day; an open bound clears it.
                if (createdAtStart != null && createdAtEnd != null &&
                    createdAtEnd!! - (createdAtStart ?: 0) <= 86400000
                ) {
                    // Built from the start millis in the default time zone, so the highlighted day
                    // is the local day of the range start.
                    selectedCalendarData = LocalDateTime(createdAtStart!!)
                } else {
                    selectedCalendarData = null
                }
                refreshEvents()
            }

            //Мульти выбор элементов

            is EventUiEvent.OnLongClick -> {
                // A long click toggles selection mode. Leaving the mode drops all checked ids so
                // none carry over.
                eventsMapper.editMode = !eventsMapper.editMode

                if (!eventsMapper.editMode) eventsMapper.checkedItems = arrayListOf()

                // Rebuilds the list from the mapper's cached items without a network call, so the
                // checkboxes refresh at once.
                return setState(
                    EventUiState.Update(
                        (listOf(
                            TitleEvent(R.string.event_video_period),
                            PeriodEventData(selectedCalendarData)
                        ) + eventsMapper.update()).distinct()
                    )
                )
            }
            is EventUiEvent.CheckItem -> {

                // Toggles membership: checking an id twice removes it again.
                if (eventsMapper.checkedItems.contains(event.id)) {
                    eventsMapper.checkedItems.remove(event.id)
                } else {
                    eventsMapper.checkedItems.add(event.id)
                }

                return setState(
                    EventUiState.Update(
                        (listOf(
                            TitleEvent(R.string.event_video_period),
                            PeriodEventData(selectedCalendarData)
                        ) + eventsMapper.update()).distinct()
                    )
                )
            }
            is EventUiEvent.Delete -> {
                // Тут конец долгого нажатия и удаление
                withContext(Dispatchers.IO)
                {
                    // Three cases: with edit mode off and a day selected, the whole day is
                    // deleted; with edit mode off and no day, the current range is deleted,
                    // possibly with null bounds; in edit mode, only the checked ids are deleted,
                    // whatever the date.
                    runCatching {
                        if (!eventsMapper.editMode && selectedCalendarData != null) {
                            // The day runs from 00:00:00.000 to 23:59:59.099 of the selected date.
                            // Events are hidden via hidden = 1 for this camera.
                            remoteDataRepository.deleteEvents(
                                DeleteAllEvents(
                                    (selectedCalendarData?.withTime(0, 0, 0, 0)?.toDate()?.time ?: 0L).getServerFormat(),
                                    selectedCalendarData?.withTime(23, 59, 59, 99)?.toDate()?.time.getServerFormat(),
                                    Payload(cameraId = (arg as EventArgument).intercomArgumentData.id ?: "", hidden = 1)
                                )
                            )
                        } else if (!eventsMapper.editMode && selectedCalendarData == null) {
                            remoteDataRepository.deleteEvents(
                                DeleteAllEvents(
                                    createdAtStart.getServerFormat(),
                                    createdAtEnd.getServerFormat(),
                                    Payload(cameraId = (arg as EventArgument).intercomArgumentData.id ?: "", hidden = 1)
                                )
                            )
                        } else {
                            remoteDataRepository.deleteEvents(
                                DeleteAllEvents(
                                    eventIds = eventsMapper.checkedItems
                                )
                            )
                        }
                    }.onSuccess {
                        // On success the mapper leaves edit mode, the list is reloaded from page
                        // 0, and the success message is sent.
                        eventsMapper.editMode = false
                        eventsMapper.checkedItems = arrayListOf()
                        this@EventVideoFeature.refreshEvents()
                        sendSingleAction(EventAction.ShowDeleteSuccess)
                    }.onFailure {
                        // An HttpException with code 204 is handled exactly like success. Any
                        // other failure only reports the failed delete and keeps edit mode and
                        // checks.
                        if (it is HttpException && it.code() == 204) {
                            eventsMapper.editMode = false
                            eventsMapper.checkedItems = arrayListOf()
                            this@EventVideoFeature.refreshEvents()
                            sendSingleAction(EventAction.ShowDeleteSuccess)
                        } else {
                            sendSingleAction(
                                EventAction.ShowDeleteFail
                            )
                        }
                    }
                }
            }

            is EventUiEvent.OnDateSelected -> filterEventsByDate(event.time)

            else -> {}
        }
    }

    /**
     * Read-only views of the mapper's selection state. countDeletedEvents returns the checked-id
     * list itself, not a number.
     */
    val editMode get() = eventsMapper.editMode
    val countDeletedEvents get() = eventsMapper.checkedItems

    private suspend fun filterEventsByDate(date: Long) {
        val selectedDay = LocalDateTime(date).toLocalDate()
        // Tapping the already selected day clears the filter. The full date is compared, so
        // the same day of year in another year counts as a new date.
        if (selectedDay != selectedCalendarData?.toLocalDate()) {
            selectedCalendarData = LocalDateTime(date)
            // The start is local midnight of the tapped day and the end is 23:59:59.000 of the
            // same day. For example, a tap at 15:30 gives 00:00:00.000 through 23:59:59.000 of
            // that date.
            createdAtStart = LocalDate(date).toDateTimeAtStartOfDay().millis
            createdAtEnd = DateTime(date).withTime(23, 59, 59, 0).millis
            refreshEvents()
        } else {
            selectedCalendarData = null
            createdAtStart = null
            createdAtEnd = null
            refreshEvents()
        }
    }

    private fun openDetailDialog(item: IncomingCallEventData) {
        sendSingleAction(EventAction.OpenDetailDialog(item))
    }

    /**
     * Resets isLoading as well, so a new request starts even if an earlier one has not finished.
     * The mapper's cached items are cleared before the fetch so old rows are not merged in.
     */
    private suspend fun refreshEvents() {
        isLoading = false
        isLastPage = false
        eventsObject = null
        eventsMapper.clearListItems()
        getPagingList()
    }

    /**
     * Does not reset any state. After a successful load isLastPage blocks it, so it only fetches
     * again after a failure or before the first load.
     */
    override suspend fun reload() {
        getPagingList()
    }
}
