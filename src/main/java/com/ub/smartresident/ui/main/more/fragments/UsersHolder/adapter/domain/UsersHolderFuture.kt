/*
 * Gives the users holder screen a feature whose state starts as UiState.Idle, goes back to Idle on
 * every reload and ignores every incoming event.
 */
package com.ub.smartresident.ui.main.more.fragments.UsersHolder.adapter.domain

import javax.inject.Inject
import ru.telvolin.lib.base.presentation.mvvm.Feature
import ru.telvolin.lib.base.presentation.mvvm.SingleAction
import ru.telvolin.lib.base.presentation.mvvm.UiEvent
import ru.telvolin.lib.base.presentation.mvvm.UiState

class UsersHolderFuture @Inject constructor() :
    Feature<UiEvent, UiState, SingleAction>(UiState.Idle) {

    override suspend fun reload() {
        setState(UiState.Idle)
    }

    override suspend fun handleEvent(event: UiEvent) = Unit
}
