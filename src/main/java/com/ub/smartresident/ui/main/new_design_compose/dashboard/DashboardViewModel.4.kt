package com.ub.smartresident.ui.main.new_design_compose.dashboard

import androidx.lifecycle.ViewModel
import com.ub.smartresident.data.repository.DashboardRepository
import com.ub.smartresident.utils.preferences.Preferences
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import timber.log.Timber

class DashboardViewModel(
    private val repository: DashboardRepository,
    private val preferences: Preferences
) : ViewModel(), ContainerHost<DashboardState, DashboardSideEffect> {

    override val container = container<DashboardState, DashboardSideEffect>(DashboardState())

    /** Id of the BLE key that was last applied. Cleared when the flat changes. */
    @Volatile private var lastAppliedBleKeyId: String? = null

    companion object {
        /**
         * 30 days in ms: 30 × 24 × 60 × 60 × 1000 = 2,592,000,000. This is above Int.MAX_VALUE, so
         * the Long suffix keeps it from overflowing.
         */
        private const val SUBSCRIPTIONS_BANNER_INTERVAL_MS = 30L * 24 * 60 * 60 * 1000L
    }

    private fun updateSubscriptionsBanner(flatId: String): Job = intent {
        // A failed status request counts as no services, so no banner is shown.
        val services = runCatching { repository.getFlatServicesStatuses(flatId) }
            .getOrElse { emptyMap() }
        val contractsActive = services["b2c_direct_contracts"] == "ACTIVE"
        val ultraDisabled = services["ultra_service"] == "DISABLE"
        val needsBanner = contractsActive && ultraDisabled
        // Shown only when both service conditions hold and 30 days have passed since this flat's
        // last showing.
        val shouldShow = needsBanner &&
            (System.currentTimeMillis() - preferences.subscriptionsBannerLastShown(flatId)) >= SUBSCRIPTIONS_BANNER_INTERVAL_MS
        if (shouldShow) {
            // Saved before the flat check below, so the interval restarts even if the result is
            // then discarded.
            preferences.setSubscriptionsBannerLastShown(flatId, System.currentTimeMillis())
        }
        // Ignore result if user already switched to a different flat
        if (state.selectedFlat?.part?.id != flatId) return@intent
        reduce { state.copy(showSubscriptionsBanner = shouldShow) }
    }

    fun reloadFavorites(): Job = intent {
        try {
            val favorites = repository.getFavoriteItems("tempAlias")
            reduce { state.copy(favorites = favorites, favoritesLoaded = true) }
        } catch (e: Exception) {
            // Marked loaded even on failure so loading ends; existing favorites are kept.
            reduce { state.copy(favoritesLoaded = true) }
        }
    }

    fun selectFlat(partId: String): Job = intent {
        val oldFlatId = state.selectedFlat?.part?.id
        val cachedKey = state.bleKey
        if (cachedKey != null && cachedKey.enabled) {
            postSideEffect(DashboardSideEffect.InitBle("", ""))
        }
        // Switching continues if disabling the old flat's key fails; the failure is only logged.
        if (oldFlatId != null && state.bleKey?.enabled == true) {
            runCatching { repository.setBleKeyEnabled(oldFlatId, false) }
                .onFailure { Timber.w(it, "selectFlat: failed to disable old flat BLE key") }
        }
        // Cleared so the next flat's key is applied again, even if it has the same id.
        lastAppliedBleKeyId = null
        repository.selectFlat(partId)
        val selected = repository.getSelectedFlat()
        // Reset the data that belongs to the previous flat, keep the rest of the state
        reduce {
            state.copy(
                selectedFlat = selected,
                incidents = PaginatedData(),
                events = emptyList(),
                eventsLoaded = false,
                debts = PaginatedData(),
                devices = PaginatedData(),
                payments = PaginatedData(),
                favorites = emptyList(),
                favoritesLoaded = false,
                isLoadingIncidents = false,
                expandedItemIds = emptySet(),
                isLoadingMeters = false,
                showSubscriptionsBanner = false,
                meters = emptyList(),
                searchQuery = "",
                activeSheet = DashboardState.SheetState.Hidden,
                companyInfo = null,
                isCompanyInfoLoading = false,
                debtsLoaded = false
            )
        }
        // Old collectors are cancelled before new ones start.
        cancelObservingJobs()
        selected?.let { startObserving(it.part.id) }
    }

    fun selectEquipmentTab(tab: String) = intent { reduce { state.copy(equipmentTab = tab) } }

    fun showFlatSelectionSheet() = intent { reduce { state.copy(activeSheet = DashboardState.SheetState.FlatSelection) } }

    fun showContactsSheet() = intent {
        reduce { state.copy(activeSheet = DashboardState.SheetState.Contacts) }
        loadCompanyInfoInternal()
    }

    fun hideSheet() = intent { reduce { state.copy(activeSheet = DashboardState.SheetState.Hidden) } }

    private fun <T> observeFlow(
        flow: Flow<List<T>>,
        flatId: String,
        onItems: DashboardState.(List<T>) -> DashboardState,
        errorMessage: String? = null
    ): Job = intent {
        flow.collect { items ->
            if (state.selectedFlat?.part?.id != flatId) return@collect
            reduce {
                val updated = onItems(items)
                // Clears lastError only if it is this flow's own message, so other errors remain.
                if (!errorMessage.isNullOrEmpty() && updated.lastError == errorMessage) {
                    updated.copy(lastError = null)
                } else {
                    updated
                }
            }
        }
    }
}
