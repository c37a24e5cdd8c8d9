/*
 * Defines a feature that ignores every event and whose reload only sets the state back to Idle,
 * the state it also starts in.
 */
package com.ub.smartresident.ui.main.intercomNew.domain

import ru.telvolin.lib.base.presentation.mvvm.Feature
import ru.telvolin.lib.base.presentation.mvvm.SingleAction
import ru.telvolin.lib.base.presentation.mvvm.UiEvent
import ru.telvolin.lib.base.presentation.mvvm.UiState

class IntercomHolderFeature: Feature<UiEvent, UiState, SingleAction>(UiState.Idle) {

    override suspend fun handleEvent(event: UiEvent) {

    }

    override suspend fun reload() {
        setState(UiState.Idle)
    }
}
