package com.ub.smartresident.ui.main.new_design_compose.dashboard

import androidx.lifecycle.ViewModel
import com.ub.smartresident.data.repository.DashboardRepository
import com.ub.smartresident.ui.main.new_design_compose.dashboard.DashboardState.ScreenState
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container

class DashboardViewModel(
    private val repository: DashboardRepository
) : ViewModel(), ContainerHost<DashboardState, DashboardSideEffect> {

    override val container = container<DashboardState, DashboardSideEffect>(DashboardState())

    private fun loadFlats() = intent {
        repository.resetSession()
        try {
            val flats = repository.getResidentFlatsNetworkOnce()
            if (flats.isEmpty()) {
                reduce { state.copy(screenState = ScreenState.NoFlats) }
                return@intent
            }

            val selected = repository.getSelectedFlat()
            val allFlats = repository.getAllFlatsForSelection()
            reduce {
                state.copy(
                    screenState = ScreenState.Content,
                    selectedFlat = selected,
                    flats = allFlats,
                )
            }

            // Earlier observers are cancelled before new ones start, so repeated loads leave only
            // the jobs for the current selection.
            cancelObservingJobs()
            // With no selected flat, nothing is observed after the cancel.
            selected?.let { startObserving(it.part.id) }
        } catch (e: Exception) {
            reduce { state.copy(screenState = ScreenState.Error) }
            // Falls back to a fixed text when the exception carries no message.
            postSideEffect(DashboardSideEffect.ShowError(e.message ?: "Ошибка загрузки квартир"))
        }
    }

    fun retryLoad() = intent {
        // Loading is shown before the reload intent runs.
        reduce { state.copy(screenState = ScreenState.Loading) }
        loadFlats()
    }

}
