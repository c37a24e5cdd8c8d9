package com.ub.smartresident.ui.main.counters.domain

import ru.telvolin.lib.base.presentation.mvvm.UiState

sealed class CountersUiState : UiState {
    /**
     * CountersFeature passes the argument's showBackArrow (true without an argument) for
     * showBackButton and "" for an unnamed flat.
     */
    class Update(val flatAddress: String, val showBackButton: Boolean) :
        CountersUiState()
}
