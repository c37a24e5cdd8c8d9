package com.ub.smartresident.ui.main.new_design_compose.dashboard

import androidx.lifecycle.ViewModel
import com.ub.smartresident.data.repository.DashboardRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.ContainerHost

class DashboardViewModel(
    private val repository: DashboardRepository,
) : ContainerHost<DashboardState, DashboardSideEffect>, ViewModel() {

    companion object

    // -------------------------------------------------------------------------
    // Refresh
    // -------------------------------------------------------------------------

    /**
     * User-triggered full refresh:
     * - Ignored while a refresh is already running.
     * - Calls [DashboardRepository.resetSession] and reloads the resident flats.
     * - If the user has no flats, shows [DashboardState.ScreenState.NoFlats].
     * - Otherwise shows the content for the selected flat and restarts the
     *   observing chain when the selected flat has changed, or refreshes the
     *   current flat in place when it is unchanged.
     */
    fun onRefresh(): Job = intent {
        // A second call during a refresh returns without touching state.
        if (state.isRefreshing) return@intent
        // Captured before the reload so the new selection can be compared with it, deciding
        // between restarting the observers and refreshing in place.
        val previousFlatPartId = state.selectedFlat?.part?.id
        reduce {
            state.copy(isRefreshing = true)
        }

        repository.resetSession()

        // Fetch resident flats, retrying once on failure.
        val flats = try {
            repository.getResidentFlatsNetworkOnce()
        } catch (e: Exception) {
            try {
                repository.getResidentFlatsNetworkOnce()
            } catch (e: Exception) {
                emptyList()
            }
        }

        // An empty list means either the user has no flats or both fetch attempts failed. Both
        // cases show NoFlats.
        if (flats.isEmpty()) {
            cancelObservingJobs()
            reduce {
                state.copy(
                    screenState = DashboardState.ScreenState.NoFlats,
                    isRefreshing = false,
                    selectedFlat = null,
                )
            }
            return@intent
        }

        // Failures here become a null selection or an empty picker list rather than aborting the
        // refresh.
        val selected = runCatching { repository.getSelectedFlat() }.getOrNull()
        val flatsForSelection = runCatching { repository.getAllFlatsForSelection() }.getOrElse { emptyList() }

        reduce {
            state.copy(
                screenState = DashboardState.ScreenState.Content,
                isRefreshing = false,
                selectedFlat = selected,
                allFlatsDetails = flatsForSelection,
            )
        }

        val flatId = selected?.part?.id ?: return@intent

        // Only restart the observing chain if the flat changed or was previously absent.
        if (previousFlatPartId != flatId) {
            cancelObservingJobs()
            startObserving(flatId)
        } else {
            // Same flat: refresh its sections in place.
            try {
                // coroutineScope waits for both the services reload and the banner update, and a
                // failure in either cancels the other. The catch below then swallows it;
                // isRefreshing is already false by this point.
                coroutineScope {
                    launch {
                        val services = repository.getAvailableServices(flatId)
                        reduce { state.copy(services = services) }
                    }
                    updateSubscriptionsBanner(flatId)
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Silently re-fetches available services for the current flat and updates
     * the services section without setting the refreshing state, then updates
     * the subscriptions banner.
     */
    fun refreshServices(): Job = intent {
        // Does nothing when no flat is selected.
        val flatId = state.selectedFlat?.part?.id ?: return@intent
        try {
            val services = repository.getAvailableServices(flatId)
            // Guard against the selected flat having changed while the request was in flight.
            if (state.selectedFlat?.part?.id == flatId) {
                reduce { state.copy(services = services) }
            }
            updateSubscriptionsBanner(flatId)
        } catch (e: Exception) {
        }
    }
}
