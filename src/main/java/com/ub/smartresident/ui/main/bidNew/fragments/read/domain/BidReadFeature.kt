/*
 * Drives the screen that shows one bid: it loads the bid from the remote repository, turns it into
 * display items through BidReadMapper, and submits a cancellation with a reason. UI events arrive
 * in handleEvent, which reruns reload, forwards one-shot actions to the view, or starts a request.
 * Network work runs on Dispatchers.IO inside runCatching, and results go back through main { }
 * into setState. BidReadMapper is shared state: the details toggle and the edit dialog read data
 * it kept from earlier calls.
 */
package com.ub.smartresident.ui.main.bidNew.fragments.read.domain

import com.ub.smartresident.repositories.LocalDataRepository
import com.ub.smartresident.repositories.RemoteDataRepository
import com.ub.smartresident.ui.main.bidNew.data.BidNoInternetData
import com.ub.smartresident.ui.main.bidNew.fragments.read.BidReadArgument

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.telvolin.lib.base.presentation.mvvm.Feature
import ru.telvolin.lib.base.presentation.mvvm.SingleAction
import ru.telvolin.lib.base.presentation.mvvm.UiEvent
import ru.telvolin.vdome.core.models.ResultDataModel

class BidReadFeature @Inject constructor(
    private val bidReadMapper: BidReadMapper,
    private val localRepository: LocalDataRepository,
    private val remoteDataRepository: RemoteDataRepository
): Feature<BidReadUiEvent, BidReadUiState, SingleAction>(BidReadUiState.Idle) {

    /**
     * Resets to Idle and labels the toolbar with bidNumber, while the request itself uses bidId;
     * arg must be a BidReadArgument for both casts.
     */
    override suspend fun reload() {
        setState(BidReadUiState.Idle)
        val bidId = (arg as BidReadArgument).bidNumber
        sendSingleAction(BidReadAction.SetToolBar(bidId))

        withContext(Dispatchers.IO) {
            // A thrown exception and an Error result end the same way, with the list replaced by a
            // single BidNoInternetData item.
            runCatching {
                val id = (arg as BidReadArgument).bidId
                remoteDataRepository.userBidInfo(id)
            }
                .onSuccess { result ->
                    main {
                        // LoadComplete is set before the Update in both branches, so observers see
                        // two state changes in a row for one response.
                        setState(BidReadUiState.LoadComplete)
                        when(result) {
                            is ResultDataModel.Error -> setState(BidReadUiState.Update(listOf(
                                BidNoInternetData())))
                            is ResultDataModel.Success -> setState(BidReadUiState.Update(bidReadMapper.map(result.data)))
                        }
                    }
                }
                .onFailure {
                    main {
                        setState(
                            BidReadUiState.Update(
                                listOf(
                                    BidNoInternetData()
                                )
                            )
                        )
                    }
                }
        }
    }

    override suspend fun handleEvent(event: UiEvent) {
        when(event) {
            is BidReadUiEvent.Update -> {
                reload()
            }
            is BidReadUiEvent.DeleteBid -> {
                // This only hands the deletion to the view; the cancel request itself starts from
                // OnDeleteBid, which carries the reason.
                sendSingleAction(BidReadAction.DeleteBid)
            }
            is BidReadUiEvent.EditBid -> {
                openEditDialog()
            }
            is BidReadUiEvent.OnClickDetails -> {
                onClickDetails()
            }
            is BidReadUiEvent.OnDeleteBid -> requestBidCancel(event.reason)
            is BidReadUiEvent.OnClickImage -> sendSingleAction(BidReadAction.OnClickImage(event.imgUrl))
        }
    }

    /**
     * The new list comes entirely from the mapper, so it reflects whatever data the mapper holds
     * from earlier calls.
     */
    private fun onClickDetails() {
        setState(BidReadUiState.Update(bidReadMapper.switchDetails()))
    }

    /**
     * A null id, category title or company name is sent as an empty string, while numId stays
     * nullable and passes through unchanged.
     */
    private fun openEditDialog() {
        sendSingleAction(
            BidReadAction.EditBid(
                bidId = bidReadMapper.bidReadMainData.id ?: "",
                bidNum = bidReadMapper.bidReadMainData.numId,
                text = bidReadMapper.bidReadMainData.categoryTitle ?: "",
                companyName = bidReadMapper.bidReadMainData.companyName ?: ""
            )
        )
    }

    private suspend fun requestBidCancel(text: String) {
        withContext(Dispatchers.IO) {
            runCatching {
                val id = (arg as BidReadArgument).bidId
                // The reason is trimmed first, so "  broken lift  " is sent as "broken lift".
                remoteDataRepository.userBidCancel(id, text.trim())
            }
                .onSuccess { result ->
                    main {
                        // On success only CloseDialog is sent and the shown list is left as it
                        // was; an Error or exception swaps the list for the no-internet item.
                        setState(BidReadUiState.LoadComplete)
                        when(result) {
                            is ResultDataModel.Error -> setState(BidReadUiState.Update(listOf(
                                BidNoInternetData())))
                            is ResultDataModel.Success -> sendSingleAction(BidReadAction.CloseDialog)
                        }
                    }
                }
                .onFailure {
                    main {
                        setState(
                            BidReadUiState.Update(
                                listOf(
                                    BidNoInternetData()
                                )
                            )
                        )
                    }
                }
        }
    }
}
