package com.ub.smartresident.ui.main.counters.domain

import ru.telvolin.lib.base.presentation.mvvm.UiState

sealed class CountersUiState : UiState {
    /**
     * CountersFeature always passes false for showBackButton and "" for an unnamed flat.
     */
    class Update(val flatAddress: String, val showBackButton: Boolean) :
        CountersUiState()
}
