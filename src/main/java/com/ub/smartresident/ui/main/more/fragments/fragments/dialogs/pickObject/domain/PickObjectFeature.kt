/*
 * Drives the flat picker. Reload builds rows from the repository's flat list and marks a flat as
 * picked when its name is in the argument's list, then publishes the rows as an Update state.
 * Checkbox events change one row through the mapper and publish the list again. Add sends the
 * selected flat items, and Close sends a close action. The mapper keeps the rows between events,
 * so rows must be loaded before any FlatCheckChanged arrives.
 */
package com.ub.smartresident.ui.main.more.fragments.fragments.dialogs.pickObject.domain

import com.ub.smartresident.repositories.LocalDataRepository
import com.ub.smartresident.ui.main.more.fragments.fragments.dialogs.pickObject.PickObjectArgument
import javax.inject.Inject
import ru.telvolin.lib.base.presentation.mvvm.Feature
import ru.telvolin.lib.base.presentation.mvvm.SingleAction
import ru.telvolin.lib.base.presentation.mvvm.UiEvent
import ru.telvolin.lib.base.presentation.mvvm.UiState

// Фича выбора объектов (квартир)
class PickObjectFeature @Inject constructor(
    private val pickObjectMapper: PickObjectMapper,
    private val repository: LocalDataRepository,
) : Feature<UiEvent, UiState, SingleAction>(UiState.Idle) {
    /**
     * The mapper keeps its items between calls. Reload replaces them with the current flat list,
     * so flats no longer in it are dropped.
     */
    override suspend fun reload() {
        // If arg is not a PickObjectArgument, no flat starts selected.
        setState(
            PickObjectUiState.Update(
                pickObjectMapper.map(
                    flatList = repository.getFlatList(),
                    pickedFlatsAddresses = (arg as? PickObjectArgument)?.pickedObjectsAddresses
                        ?: emptyList(),
                ),
            ),
        )
    }

    override suspend fun handleEvent(event: UiEvent) {
        // Any other UiEvent goes to the empty else branch and is ignored.
        when (event) {
            PickObjectUiEvent.Update -> {
                reload()
            }

            PickObjectUiEvent.CloseClicked -> {
                sendSingleAction(PickObjectAction.CloseScreen)
            }

            PickObjectUiEvent.AddClicked -> {
                // The result is read from the mapper's current rows, so it includes every toggle
                // made since the last reload.
                sendSingleAction(
                    PickObjectAction.SendPickedFlatsAddressesAndCloseScreen(
                        pickedObjectsAddresses = pickObjectMapper.getPickedObjectsAddresses(),
                    ),
                )
            }

            is PickObjectUiEvent.FlatCheckChanged -> {
                setState(
                    PickObjectUiState.Update(
                        pickObjectMapper.map(
                            flatIndex = event.flatIndex,
                            isChecked = event.isChecked,
                        ),
                    ),
                )
            }

            else -> {}
        }
    }
}
