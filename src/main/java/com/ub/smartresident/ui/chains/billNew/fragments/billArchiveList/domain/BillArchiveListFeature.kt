/*
 * Loads the invoice list for the selected flat and turns it into list UI states and one-off
 * actions. Each reload or Update event runs getPagingList, which moves the state through Idle,
 * LoadComplete and then Update. Update carries the mapped items, an empty placeholder or an error
 * item. OpenDetails events are forwarded as an OpenDetails action with the same fields.
 */
package com.ub.smartresident.ui.chains.billNew.fragments.billArchiveList.domain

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

class BillArchiveListFeature @Inject constructor(
    private val mapper: BillArchiveListMapper,
    private val localRepository: LocalDataRepository,
    private val remoteRepository: RemoteDataRepository,
) : Feature<UiEvent, BillArchiveListUiState, SingleAction>(BillArchiveListUiState.Idle) {

    /**
     * On a response the steps run in this order: Idle, LoadComplete, the ShowArchive(false)
     * action, then Update. The screen therefore sees LoadComplete before the new items.
     */
    private suspend fun getPagingList() {
        setState(BillArchiveListUiState.Idle)

        withContext(Dispatchers.IO) {

            runCatching {
                // With no selected flat the block returns early, so the state stays Idle and no
                // action is sent; an exception thrown inside runCatching ends the same way.
                val flat = localRepository.getSelectedFlat() ?: return@runCatching
                val result = remoteRepository.getInvoiceList(
                    flat.clientAccount,
                    flat.id,
                    true
                )
                setState(BillArchiveListUiState.LoadComplete)
                when (result) {
                    is ResultDataModel.Success -> {
                        val itemsDataList = result.data.items

                        sendSingleAction(BillArchiveListAction.ShowArchive(isVisible = false))
                        // An empty success still yields one placeholder item rather than an empty
                        // list.
                        if (itemsDataList.isEmpty()) {
                            setState(BillArchiveListUiState.Update(mapper.emptyData()))
                        } else {
                            setState(
                                BillArchiveListUiState.Update(mapper.map(itemsDataList))
                            )
                        }
                    }
                    is ResultDataModel.Error -> {
                        sendSingleAction(BillArchiveListAction.ShowArchive(isVisible = false))
                        // The error item holds the failure type and the Update event, which
                        // handleEvent answers by reloading.
                        setState(
                            BillArchiveListUiState.Update(
                                listOf(ErrorData(result.type, BillArchiveListUiEvent.Update))
                            )
                        )
                    }
                }
            }
        }
    }


    /**
     * RefreshLayoutSwiped is not a BillArchiveListUiEvent, so it and any other unlisted event fall
     * into the else branch and do nothing.
     */
    override suspend fun handleEvent(event: UiEvent) {
        when (event) {
            is BillArchiveListUiEvent.Update -> reload()
            is BillArchiveListUiEvent.OpenDetails -> {
                sendSingleAction(
                    BillArchiveListAction.OpenDetails(
                    event.billId,
                    event.isArchive,
                    event.billNumber,
                    event.commission
                    )
                )
            }
            else -> {}
        }
    }

    override suspend fun reload() {
        getPagingList()
    }
}
