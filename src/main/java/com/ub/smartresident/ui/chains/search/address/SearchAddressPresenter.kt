package com.ub.smartresident.ui.chains.search.address

import androidx.lifecycle.viewModelScope
import com.ub.smartresident.backend.models.answer.LocationItem
import com.ub.smartresident.repositories.LocalDataRepository
import com.ub.smartresident.repositories.RemoteDataRepository
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.telvolin.vdome.core.models.ResultDataModel
import ru.telvolin.vdome.core.ui.base.BaseEvent
import ru.telvolin.vdome.core.ui.base.XBasePresenter

/**
 * Address step of adding a flat: looks the typed text up on the server; a house opens the flat
 * step, a street, city or region fills the field to be narrowed down.
 */
class SearchAddressPresenter : XBasePresenter<SearchAddressPresenter.State>() {

    @Inject
    lateinit var remoteRepository: RemoteDataRepository

    @Inject
    lateinit var localRepository: LocalDataRepository

    private var searchJob: Job? = null

    override fun initialState() = State()

    fun searchTextChanged(text: String) {
        searchJob?.cancel()
        if (text.isBlank()) {
            updateState { State() }
            return
        }
        searchJob = viewModelScope.launch {
            // Waits for a pause in typing, so a request goes out for the text the user stopped at.
            delay(SEARCH_DELAY_MS)
            updateState { it.copy(isLoading = true) }
            when (val result = remoteRepository.searchAddress(text)) {
                is ResultDataModel.Success -> updateState { State(result = result.data) }
                is ResultDataModel.Error -> {
                    updateState { it.copy(isLoading = false) }
                    defaultErrorParser.defaultParseResultError(result) {}
                }
            }
        }
    }

    fun addressClicked(locationItem: LocationItem?) {
        val data = locationItem?.data ?: return
        if (data.house_fias_id.isNullOrBlank() && data.house.isNullOrBlank()) {
            sendEvent(ChangeSearchText("${locationItem.value.orEmpty()} "))
        } else {
            sendEvent(OpenSearchFlat(locationItem))
        }
    }

    data class State(val isLoading: Boolean = false, val result: List<LocationItem> = emptyList())
    data class ChangeSearchText(val text: String) : BaseEvent
    data class OpenSearchFlat(val locationItem: LocationItem) : BaseEvent

    companion object {
        private const val SEARCH_DELAY_MS = 500L
    }
}
