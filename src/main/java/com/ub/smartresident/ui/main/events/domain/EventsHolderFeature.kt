/*
 * Holds the events screen's feature state, which only ever takes the Idle value.
 */
package com.ub.smartresident.ui.main.events.domain

import ru.telvolin.lib.base.presentation.mvvm.Feature
import ru.telvolin.lib.base.presentation.mvvm.SingleAction
import ru.telvolin.lib.base.presentation.mvvm.UiEvent
import ru.telvolin.lib.base.presentation.mvvm.UiState

class EventsHolderFeature : Feature<UiEvent, UiState, SingleAction>(UiState.Idle) {

    /**
     * Reloading only puts the state back to Idle.
     */
    override suspend fun reload() {
        setState(UiState.Idle)
    }

    /**
     * Every event is ignored.
     */
    override suspend fun handleEvent(event: UiEvent) {
    }
}
