/*
 * Loads the resident's flats for the list screen from the server, falling back to the local cache,
 * and turns clicks into navigation events. initView must run first: it injects both repositories,
 * and getFlatList would otherwise hit uninitialized lateinit fields. getFlatList sets the loading
 * flag, fetches on the IO dispatcher, caches and shows a non-empty answer, and otherwise shows the
 * cached flats.
 */
package com.ub.smartresident.ui.chains.flats.list

import androidx.lifecycle.viewModelScope
import com.ub.smartresident.ResidentApp
import com.ub.smartresident.backend.models.answer.ResidentFlatItem
import com.ub.smartresident.repositories.LocalDataRepository
import com.ub.smartresident.repositories.RemoteDataRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.telvolin.vdome.core.models.ResultDataModel
import ru.telvolin.vdome.core.ui.base.XBasePresenter

class FlatsListPresenter : XBasePresenter<FlatsListState>() {

    override fun initialState() = FlatsListState()

    lateinit var flatsListData: FlatsListData

    @Inject
    lateinit var localRepository: LocalDataRepository

    @Inject
    lateinit var remoteRepository: RemoteDataRepository

    fun initView() {
        ResidentApp.getFullComponent().presenterComponent().inject(this)
    }

    fun getFlatList() {
        updateState {
            it.copy(isLoading = true)
        }

        viewModelScope.launch(Dispatchers.IO) {
            val result = kotlin.runCatching { remoteRepository.userFlatList() }

            result.onSuccess {
                // A non-Success result or null data becomes an empty list, so it takes the cache
                // fallback below.
                val answer = ((it as? ResultDataModel.Success)?.data as List<ResidentFlatItem>?) ?: emptyList()
                if (answer.isNotEmpty()) {
                    // Overwrites the cache so later empty or failed loads can still show these
                    // flats.
                    localRepository.saveFlatList(answer)
                    updateState {
                        it.copy(flatList = answer, isEmpty = false, isLoading = false)
                    }
                } else {
                    // Nothing from the server: fall back to the locally cached flats
                    val localFlatList = localRepository.getFlatList()
                    updateState {
                        it.copy(flatList = localFlatList ?: emptyList(), isEmpty = localFlatList.isNullOrEmpty(), isLoading = false)
                    }
                }
            }

            // An exception from userFlatList is caught by runCatching and also ends in the cache;
            // isEmpty is true only when that cache is null or empty.
            result.onFailure {
                val localFlatList = localRepository.getFlatList()
                updateState {
                    it.copy(flatList = localFlatList ?: emptyList(), isEmpty = localFlatList.isNullOrEmpty(), isLoading = false)
                }
            }
        }
    }

    /**
     * A null item is ignored and sends no event.
     */
    fun flatItemClicked(flatItem: ResidentFlatItem?) {
        flatItem?.let {
            sendEvent(FlatsListView.openFlatInfo(flatItem = it))
        }
    }

    fun addButtonClicked() {
        sendEvent(FlatsListView.openSearchFlat)
    }
}
