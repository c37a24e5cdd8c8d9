/*
 * Drives the counters screen from the locally stored selected flat. reload() reads that flat and
 * chooses one state. A bid-style placeholder is shown when there is no flat, or when the flat is
 * pending or rejected. Otherwise it shows a CountersUiState.Update with the flat name and the
 * back-arrow flag. handleEvent() turns counters events into a reload, a one-shot action or a state
 * update that marks a chosen phone item.
 */
package com.ub.smartresident.ui.main.counters.domain

import com.ub.smartresident.backend.models.answer.ResidentFlatStatusType
import com.ub.smartresident.repositories.LocalDataRepository
import com.ub.smartresident.ui.chains.emergencyServices.model.ServiceItemType
import com.ub.smartresident.ui.main.bidNew.data.BidNoConfirmedData
import com.ub.smartresident.ui.main.bidNew.data.BidNoFlatsData
import com.ub.smartresident.ui.main.bidNew.data.BidPendingData
import com.ub.smartresident.ui.main.bidNew.domain.BidUiState
import com.ub.smartresident.ui.main.counters.CountersArgument
import javax.inject.Inject
import ru.telvolin.lib.base.presentation.mvvm.Feature
import ru.telvolin.lib.base.presentation.mvvm.SingleAction
import ru.telvolin.lib.base.presentation.mvvm.UiEvent
import ru.telvolin.lib.base.presentation.mvvm.UiState

class CountersFeature @Inject constructor(
    private val localRepository: LocalDataRepository
) : Feature<UiEvent, UiState, SingleAction>(UiState.Idle) {

    override suspend fun reload() {
        val selectedFlat = localRepository.getSelectedFlat()
        // Branches are checked in order, so the null case is settled before status is read.
        when {
            selectedFlat == null -> setState(BidUiState.Update(listOf(BidNoFlatsData())))
            selectedFlat.status == ResidentFlatStatusType.PENDING -> setState(BidUiState.Update(listOf(BidPendingData())))
            selectedFlat.status == ResidentFlatStatusType.REJECTED -> {
                // Reads the selected flat again and keeps only DEFAULT_PHONE emergency entries; a
                // null flat or null list leaves this null.
                val serviceItemList = localRepository.getSelectedFlat()?.emergencyList?.filter { it.type == ServiceItemType.DEFAULT_PHONE }

                // Null and empty lists both give false.
                val canBid = serviceItemList?.isNotEmpty() == true
                setState(BidUiState.Update(listOf(BidNoConfirmedData(canBid, serviceItemList))))
            }
            else -> setState(CountersUiState.Update(selectedFlat.name ?: "", (arg as? CountersArgument)?.showBackArrow ?: true))
        }
    }

    override suspend fun handleEvent(event: UiEvent) {
        // Events not listed here are ignored.
        when (event) {
            is CountersUiEvent.Update -> reload()
            is CountersUiEvent.AddFlatButtonClicked -> sendSingleAction(CountersAction.OpenSearchFlat)
            is CountersUiEvent.CallPhoneClicked -> callPhone(event.phone)
            is CountersUiEvent.ChoosePhoneClicked -> choosePhone(event.item)
            else -> Unit
        }
    }

    /**
     * Copies the item with its first two components unchanged and the third set to true, then
     * shows it as the only list entry.
     */
    private fun choosePhone(item: BidNoConfirmedData) {
        setState(
            BidUiState.Update(
                listOf(item.copy(item.component1(), item.component2(), true))
            )
        )
    }

    /**
     * A null phone sends nothing.
     */
    private fun callPhone(phone: String?) {
        phone?.let { sendSingleAction(CountersAction.CallPhone(it)) }
    }

}
