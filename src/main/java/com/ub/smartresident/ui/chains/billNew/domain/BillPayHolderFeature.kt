/*
 * Reads the selected flat from local storage on the IO dispatcher and emits a one-time ShowToolBar
 * action with its name. The feature starts in Idle. Both the Update event and reload lead to this
 * same load.
 */
package com.ub.smartresident.ui.chains.billNew.domain

import com.ub.smartresident.repositories.LocalDataRepository

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.telvolin.lib.base.presentation.mvvm.Feature
import ru.telvolin.lib.base.presentation.mvvm.SingleAction
import ru.telvolin.lib.base.presentation.mvvm.UiEvent

class BillPayHolderFeature @Inject constructor(
    private val mapper: BillPayHolderMapper,
    private val localRepository: LocalDataRepository
) :
    Feature<UiEvent, BillPayHolderUiState, SingleAction>(BillPayHolderUiState.Idle) {
    private suspend fun getPagingList() {
        withContext(Dispatchers.IO) {
            // runCatching swallows any repository failure, so a failed read sends no action at
            // all.
            runCatching { localRepository.getSelectedFlat() }
                .onSuccess {
                    // A missing flat and a flat with a null name both become an empty string, so
                    // the toolbar always receives a string.
                    if(it!=null)sendSingleAction(BillPayHolderAction.ShowToolBar(it.name?:"")) else sendSingleAction(
                        BillPayHolderAction.ShowToolBar("")
                    )
                }
        }
    }

    override suspend fun handleEvent(event: UiEvent) {
        // Any other event, including RefreshLayoutSwiped, falls through and does nothing.
        when (event) {
            is BillPayHolderUiEvent.Update -> {
                reload()
            }
        }
    }

    override suspend fun reload() {
        getPagingList()
    }
}
