/*
 * Loads a paged list of events, filters it by a single day or a date range, and supports a
 * multi-select edit mode with deletion. UI events enter through handleEvent, which dispatches to
 * private handlers. Most of those handlers end in refreshEvents, which resets paging and calls
 * getPagingList. getPagingList fetches the next page on the IO dispatcher and publishes an Update
 * state: a period header item followed by mapped events, an empty message or an error item. Paging
 * flags, the date fields and the mapper's editMode and checkedItems are shared state across all
 * handlers. A missed-call argument switches both the API call and the empty-list text.
 */
package com.ub.smartresident.ui.main.events.fragments.domain

import com.ub.smartresident.R
import com.ub.smartresident.backend.api.EventsApi
import com.ub.smartresident.backend.models.query.DeleteAllEvents
import com.ub.smartresident.models.events.EventsNew
import com.ub.smartresident.repositories.RemoteDataRepository
import com.ub.smartresident.ui.errors.ErrorData
import com.ub.smartresident.ui.main.events.fragments.EventArgument
import com.ub.smartresident.ui.main.events.fragments.data.EmptyEventData
import com.ub.smartresident.ui.main.events.fragments.data.IncomingCallEventData
import com.ub.smartresident.ui.main.events.fragments.data.PeriodEventData
import com.ub.smartresident.utils.getDateWithDotsShort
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

class EventFeature @Inject constructor(
    private val apiService: EventsApi,
    private val remoteDataRepository: RemoteDataRepository,
    private val eventsMapper: EventsMapper
) : Feature<UiEvent, EventUiState, SingleAction>(EventUiState.Idle) {
    /**
     * Set only when the filter covers one day; it is null for a range or for no filter, and it
     * feeds the header item together with periodText.
     */
    var selectedDate: LocalDateTime? = null
    /**
     * Epoch milliseconds; null means no bound on that side, and each request converts the value
     * with getServerFormat.
     */
    var createdAtStart: Long? = null
    var createdAtEnd: Long? = null
    var periodText: String? = null


    /**
     * The last page response. Its pageNumber gives the next page index, and null means the next
     * request asks for page 0.
     */
    private var eventsObject : EventsNew? = null
    private var isLastPage = false
    private var isLoading = false

    /**
     * A getter, so every access builds a fresh header that reflects the current selectedDate and
     * periodText.
     */
    private val periodItems: ArrayList<IItemType>
        get() = arrayListOf(
            PeriodEventData(selectedDate, periodText)
        )

    val editMode : Boolean get() = eventsMapper.editMode
    val countDeletedEvents : ArrayList<String> get() = eventsMapper.checkedItems


    private suspend fun getPagingList() {
        // Skips the call while a request is running or after the last page, so a reload in either
        // case does nothing.
        if(!isLoading && !isLastPage) {
            isLoading = true
            setState(EventUiState.Idle)
            withContext(Dispatchers.IO) {
                val result = runCatching {
                    // With no previous page this is -1 + 1 = 0; after page 2 has loaded it
                    // requests page 3.
                    val page = (eventsObject?.pageable?.pageNumber ?: -1) + 1
                    getEventsApi(
                        page.toInt(),
                        getServerFormat(createdAtStart),
                        getServerFormat(createdAtEnd)
                    )
                }
                if (result.isSuccess) {
                    result.getOrNull().also { events ->
                        isLoading = false
                        // A null response is not treated as the last page.
                        isLastPage = events?.last == true
                        eventsObject = events

                        if (events != null) {
                            if (!events.content.isNullOrEmpty())
                                // distinct drops any item equal to an earlier one in the combined
                                // header-plus-events list.
                                setState(EventUiState.Update((periodItems + eventsMapper.map(events)).distinct()).copy())
                            else
                                setState(EventUiState.Update(periodItems + emptyMessage()).copy())
                        } else {
                            setState(EventUiState.Update(periodItems + emptyMessage()).copy())
                        }
                    }
                }
                // Only isLoading is reset here; eventsObject and isLastPage keep their values, so
                // the next reload requests the same page again.
                result.onFailure {
                    isLoading = false
                    // A 403 response is shown as an empty list rather than an error
                    if (it.message?.contains("403") == true) {
                        setState(EventUiState.Update(periodItems + emptyMessage()))
                    } else
                        setState(
                            EventUiState.Update(
                                periodItems + listOf(
                                    ErrorData(
                                        NetError.UNDEFINED,
                                        EventUiEvent.Update
                                    )
                                )
                            )
                        )
                }

            }
        }
    }

    /**
     * The text depends on whether the argument marks this as the missed-calls list.
     */
    private fun emptyMessage(): List<IItemType> =
        if ((arg as? EventArgument)?.isMissed == true)
            listOf(EmptyEventData(R.string.event_call_missed_empty_list))
        else listOf(EmptyEventData(R.string.event_call_empty_list))

    private suspend fun getEventsApi(page: Int, createdAtStart: String?, createdAtEnd: String?) :
            EventsNew? {
        // The missed endpoint receives no page number, so in this mode page is ignored.
        if ((arg as? EventArgument)?.isMissed == true)
           return apiService.getMissedEvents(
                createdAtStart = createdAtStart,
                createdAtEnd = createdAtEnd
            )
        else
            return apiService.getEvents(
                since = page,
                createdAtStart = createdAtStart,
                createdAtEnd = createdAtEnd
            )
    }

    override suspend fun handleEvent(event: UiEvent) {
        when(event){
            is EventUiEvent.Update -> reload()
            is EventUiEvent.RefreshLayoutSwiped -> refreshEvents()
            is EventUiEvent.OpenDetailDialog -> openDetailDialog(event.item)
            is EventUiEvent.OnLongClick -> clearCheckedItems()
            is EventUiEvent.CheckItem -> checkItem(event.id)
            is EventUiEvent.Delete -> deleteEvent()
            is EventUiEvent.OnDateSelected -> filterEventsByDate(event.time)
            is EventUiEvent.Calendar -> openCalendar()
            is EventUiEvent.DateChanged -> changeDate(event.startDate, event.endDate)
            else -> {}
        }
    }

    /**
     * If both bounds fall on the same local day, the screen switches to single-day mode at the
     * start of that day; otherwise it shows range text in the form "start — end" and clears
     * selectedDate.
     */
    private suspend fun changeDate(startDate: Long, endDate: Long) {
        createdAtStart = startDate
        createdAtEnd = endDate
        if(LocalDate(startDate) == LocalDate(endDate)){
            selectedDate =
                LocalDate(startDate).toDateTimeAtStartOfDay().toLocalDateTime()
            periodText = null
        } else {
            selectedDate = null
            periodText = "${getDateWithDotsShort(startDate)} — ${
                getDateWithDotsShort(
                    endDate
                )
            }"
        }
        refreshEvents()
    }

    private fun openCalendar() {
        sendSingleAction(EventAction.Calendar(createdAtStart, createdAtEnd))
    }

    /**
     * Picking the day that is already selected clears the filter. Any other day sets bounds from
     * the start of that day to 23:59:59.000 of the same day.
     */
    private suspend fun filterEventsByDate(date: Long) {
        periodText = null
        val createdAtStartTemp = LocalDateTime(date).toLocalDate()
        if (createdAtStartTemp != selectedDate?.toLocalDate()) {
            selectedDate = LocalDateTime(date)
            createdAtStart = LocalDate(date).toDateTimeAtStartOfDay().millis
            createdAtEnd = DateTime(date).withTime(23, 59, 59, 0).millis
        } else {
            selectedDate = null
            createdAtStart = null
            createdAtEnd = null
        }
        refreshEvents()
    }

    private fun openDetailDialog(item: IncomingCallEventData) {
        sendSingleAction(EventAction.OpenDetailDialog(item))
    }

    /**
     * Toggles the id in the mapper's selection, then rebuilds the list from the mapper without a
     * network call.
     */
    private fun checkItem(id: String) {
        if (eventsMapper.checkedItems.contains(id))
            eventsMapper.checkedItems.remove(id)
        else eventsMapper.checkedItems.add(id)
        setState(EventUiState.Update((periodItems + eventsMapper.update()).distinct()).copy())
    }

    /**
     * A long click toggles edit mode, and leaving edit mode discards the selection.
     */
    private fun clearCheckedItems() {
        eventsMapper.apply {
            editMode = !editMode
            if(!editMode) checkedItems = arrayListOf()
        }
        setState(EventUiState.Update((periodItems + eventsMapper.update()).distinct()).copy())
    }

    /**
     * Outside edit mode it deletes the mapper's deletable ids and skips the request when there are
     * none; that empty case still counts as success. In edit mode it sends the checked ids even
     * when the selection is empty.
     */
    private suspend fun deleteEvent() {
        withContext(Dispatchers.IO) {
            val result = runCatching<Unit> {
                if (!eventsMapper.editMode) {
                    val deletableIds = eventsMapper.getDeletableIds()
                    if(deletableIds.isNotEmpty())
                        remoteDataRepository.deleteEvents(
                            DeleteAllEvents(
                                eventIds = deletableIds))
                } else remoteDataRepository.deleteEvents(
                    DeleteAllEvents(eventIds = eventsMapper.checkedItems))
            }
            // The list is refreshed before the success action is sent.
            result.onSuccess { refreshEvents() ; sendSingleAction(EventAction.ShowDeleteSuccess)}
            result.onFailure {
                // A 204 response is treated as a successful deletion
                if (it is HttpException && it.code() == 204){
                    refreshEvents()
                    sendSingleAction(EventAction.ShowDeleteSuccess)
                } else sendSingleAction(EventAction.ShowDeleteFail)
            }
        }
    }

    /**
     * The flags must be reset before getPagingList, or its guard would skip the fetch. Clearing
     * eventsObject restarts at page 0, and clearLoadingItems is not called here; clearListItems
     * drops the items the mapper holds from earlier pages.
     */
    private suspend fun refreshEvents() {
        isLoading = false
        isLastPage = false
        eventsObject = null
        eventsMapper.clearListItems()
        getPagingList()
    }
    /**
     * Loads the next page without resetting anything; the Update event, including the one carried
     * by the error item, lands here.
     */
    override suspend fun reload() {
        getPagingList()
    }
}
