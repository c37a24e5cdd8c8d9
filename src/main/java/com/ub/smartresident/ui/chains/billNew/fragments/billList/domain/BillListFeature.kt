/*
 * Turns bill list UI events into screen states and one-shot actions. An Update event and reload
 * both run getPagingList. getPagingList resets the state to Idle and fetches the selected flat's
 * invoices on the IO dispatcher. It then publishes mapped invoices, an empty placeholder, or an
 * error item that carries an Update event for retry. OpenDetails and ShowDemoInstruction are
 * passed straight on as matching actions, with no loading.
 */
package com.ub.smartresident.ui.chains.billNew.fragments.billList.domain

import com.ub.smartresident.repositories.LocalDataRepository
import com.ub.smartresident.repositories.RemoteDataRepository
import com.ub.smartresident.ui.errors.ErrorData
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.telvolin.lib.base.presentation.mvvm.Feature
import ru.telvolin.lib.base.presentation.mvvm.SingleAction
import ru.telvolin.lib.base.presentation.mvvm.UiEvent
import ru.telvolin.vdome.core.models.ResultDataModel

class BillListFeature @Inject constructor(
    private val mapper: BillListMapper,
    private val localRepository: LocalDataRepository,
    private val remoteRepository: RemoteDataRepository,
) : Feature<UiEvent, BillListUiState, SingleAction>(BillListUiState.Idle) {

    override suspend fun reload() {
        getPagingList()
    }

    override suspend fun handleEvent(event: UiEvent) {
        // Events outside these three cases, such as RefreshLayoutSwiped, match no branch and are
        // ignored.
        when (event) {
            is BillListUiEvent.Update -> reload()
            is BillListUiEvent.OpenDetails -> sendSingleAction(
                BillListAction.OpenDetails(
                    billId = event.billId,
                    isArchive = event.isArchive,
                    billNumber = event.billNumber,
                    commission = event.commission
                )
            )

            is BillListUiEvent.ShowDemoInstruction -> sendSingleAction(BillListAction.ShowDemoInstruction)
        }
    }

    private suspend fun getPagingList() {
        setState(BillListUiState.Idle)
        withContext(Dispatchers.IO) {
            // runCatching swallows any exception thrown inside, so a thrown failure leaves the
            // state at Idle instead of showing the error item.
            runCatching {
                // With no selected flat the block returns early and the state stays Idle.
                val selectedFlat = localRepository.getSelectedFlat() ?: return@runCatching
                when (val result =
                    remoteRepository.getInvoiceList(selectedFlat.clientAccount, selectedFlat.id, false)) {
                    is ResultDataModel.Success -> {
                        val items = result.data.items
                        // The archive entry is made visible only after a successful fetch and is
                        // hidden on error.
                        sendSingleAction(BillListAction.ShowArchive(true))
                        // An empty result gets the demo placeholder when the selected flat, read
                        // again here, has company status "DEMO", and the ordinary placeholder
                        // otherwise. A non-empty result is mapped to one item per invoice.
                        setState(
                            if (items.isEmpty())
                                if (localRepository.getSelectedFlat()?.company?.status == "DEMO")
                                    BillListUiState.Update(mapper.emptyDataDemo())
                                else
                                    BillListUiState.Update(mapper.emptyData())
                            else BillListUiState.Update(mapper.map(items))
                        )
                    }

                    is ResultDataModel.Error -> {
                        sendSingleAction(BillListAction.ShowArchive(false))
                        setState(
                            BillListUiState.Update(
                                listOf(
                                    ErrorData(
                                        result.type,
                                        BillListUiEvent.Update
                                    )
                                )
                            )
                        )
                    }
                }
            }
        }
    }
}
