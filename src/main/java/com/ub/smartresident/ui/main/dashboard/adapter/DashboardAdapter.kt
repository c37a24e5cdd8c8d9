/*
 * Fills, in one init block, the view-type map inherited from BaseMutableAdapter, pairing each
 * integer key with a delegate built from its layout and the shared
 * EventsDelegate<DashboardUiEvent>. Every row therefore reports user actions through that same
 * delegate, and this class adds no behavior beyond filling the map.
 */
package com.ub.smartresident.ui.main.dashboard.adapter

import com.ub.smartresident.R
import com.ub.smartresident.ui.errors.ErrorData
import com.ub.smartresident.ui.errors.ErrorDelegate
import com.ub.smartresident.ui.main.dashboard.domain.DashboardUiEvent
import ru.telvolin.lib.base.presentation.adapters.BaseMutableAdapter
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate

class DashboardAdapter(delegate: EventsDelegate<DashboardUiEvent>) : BaseMutableAdapter() {

    init {
        // The error row is keyed by ErrorData.Companion.TYPE, not a literal. A later assignment to
        // the same key replaces an earlier one, so that value must differ from every literal key
        // below or the error delegate is lost.
        delegateAdapters.put(
            ErrorData.Companion.TYPE,
            ErrorDelegate(R.layout.item_error, delegate)
        )
        delegateAdapters[0] = DashboardStubNoFlatsDelegate(R.layout.item_dashboard_stub_no_flats, delegate)
        delegateAdapters[1] = DashboardStubPendingDelegate(R.layout.item_dashboard_stub_pending, delegate)
        delegateAdapters[2] = DashboardStubRejectedDelegate(R.layout.item_dashboard_stub_rejected, delegate)
        delegateAdapters[3] = DashboardMasterCallDelegate(R.layout.item_dashboard_master_call, delegate)
        delegateAdapters[15] = DashboardCountersAndBillsDelegate(R.layout.item_dashboard_counters_and_bills, delegate)
        delegateAdapters[16] = DashBoardContersDelegate(R.layout.item_dashboard_counters, delegate)
        delegateAdapters[11] = DashboardCamerasDelegate(R.layout.item_dashboard_cameras, delegate)
        // Keys 9 and 10 share one layout resource and differ only in the delegate, so a change to
        // that layout affects both rows.
        delegateAdapters[9] = DashboardDoorsDelegate(R.layout.item_dashboard_doors_new, delegate)
        delegateAdapters[10] = DashBoardElevatorDelegate(R.layout.item_dashboard_doors_new, delegate)
        delegateAdapters[13] = DashboardPartnerServicesDelegate(R.layout.item_dashboard_partner_services, delegate)
        delegateAdapters[5] = DashboardNewsDelegate(R.layout.item_dashboard_news, delegate)
        delegateAdapters[4] = DashboardPartnerServicesInfoDelegate(R.layout.item_dashboard_partner_services_info, delegate)
        delegateAdapters[19] = DashboardMarketplaceDelegate(R.layout.item_dashboard_compose_summary, delegate)
        delegateAdapters[14] = DashboardAccessDelegate(R.layout.item_dashboard_compose_summary2, delegate)
        delegateAdapters[6] = DashboardSpace(R.layout.item_dashboard_space, delegate)

        // Negative keys are valid here; -1 is a distinct type from 0, with its own delegate and
        // layout.
        delegateAdapters[-1] = DashboardNoFlatsNewDelegate(R.layout.item_no_flats, delegate)

        delegateAdapters[12] = DashBoardEsmartDelegate(R.layout.item_esmart, delegate)
        delegateAdapters[8] = DashboardFavoriteCamerasDelegate(R.layout.item_settings_container_main, delegate)
        delegateAdapters[7] = DashboardGuestAccessDelegate(R.layout.item_dashboard_compose_summary2, delegate)
    }
}
