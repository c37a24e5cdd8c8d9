/*
 * Opens one access point's lock after checking the current state. It marks the item as opening,
 * calls the repository, posts a toast or an error, and then clears the mark.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard

import com.ub.smartresident.data.model.AccessPointItem
import com.ub.smartresident.data.repository.DashboardRepository

import org.orbitmvi.orbit.syntax.Syntax
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun Syntax<DashboardState, DashboardSideEffect>.openAccessPoint(
    item: AccessPointItem,
    repository: DashboardRepository,
) {
    // A repeat tap while the same item is opening is ignored, and so is any tap before services
    // have loaded.
    if (item.id in state.openingAccessPointIds) return
    if (!state.isServicesLoaded) return
    // Without the app_call service, the repository is not called and the blocked sheet is shown
    // instead.
    if ("app_call" !in state.availableServices) {
        reduce {
            state.copy(activeSheet = DashboardState.SheetState.ServiceBlocked)
        }
        return
    }

    reduce {
        state.copy(
            openingAccessPointIds = state.openingAccessPointIds + item.id,
        )
    }
    try {
        val success = repository.openLock(item.panelId, item.lockNumber)
        if (success) {
            postSideEffect(DashboardSideEffect.ShowToast("Дверь открыта"))
        } else {
            postSideEffect(DashboardSideEffect.ShowError("Не удалось открыть дверь"))
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        postSideEffect(DashboardSideEffect.ShowError("Не удалось открыть дверь"))
    } finally {
        // The item is no longer in progress, whatever the outcome
        reduce {
            state.copy(openingAccessPointIds = state.openingAccessPointIds - item.id)
        }
    }
}
