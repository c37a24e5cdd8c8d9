/*
 * Defines the closed set of UI events the dashboard can emit, as a sealed hierarchy of UiEvent.
 * Events that carry data are classes with properties. Events with nothing to carry are singleton
 * objects, so every emission of one of them is the same instance and can be compared by identity.
 * Because the hierarchy is sealed, an exhaustive `when` over DashboardUiEvent stops compiling
 * whenever a new subtype is added, until that subtype is handled.
 */
package com.ub.smartresident.ui.main.dashboard.domain

import android.view.View

import com.ub.smartresident.backend.models.answer.News
import com.ub.smartresident.ui.main.dashboard.data.DashboardCamerasData
import com.ub.smartresident.ui.main.dashboard.data.DashboardDoorsData
import com.ub.smartresident.ui.main.dashboard.data.DashboardElevatorsData

import ru.telvolin.lib.base.presentation.mvvm.UiEvent

sealed class DashboardUiEvent : UiEvent {
    /**
     * All three door-progress events take a nullable doorId, so receivers must handle a progress
     * event whose door id is null.
     */
    class StartDoorProgress(val doorId: String?) : DashboardUiEvent()
    class ShowDoorProgress(val doorId: String?, val progress: Int) : DashboardUiEvent()
    class HideDoorProgress(val doorId: String?) : DashboardUiEvent()

    class ShowNewsClicked(val news: News) : DashboardUiEvent()
    class ShowAllIntercomsClicked(val intercoms: List<DashboardDoorsData.Door>) : DashboardUiEvent()
    class ShowAllElevatorsClicked(val intercoms: List<DashboardElevatorsData.Door>) : DashboardUiEvent()
    class CameraClicked(val camera: DashboardCamerasData.Camera) : DashboardUiEvent()
    class ShowAllCamerasClicked(val cameras: List<DashboardCamerasData.Camera>) : DashboardUiEvent()

    object Elevator : DashboardUiEvent()
    object ShowAllNewsClicked : DashboardUiEvent()
    object UpdateBasket : DashboardUiEvent()
    object AutoOpenClick : DashboardUiEvent()

    object MarketplaceClicked : DashboardUiEvent()
    object BasketClicked : DashboardUiEvent()
    object OrdersClicked : DashboardUiEvent()
    object ChatWithDispatcherClicked : DashboardUiEvent()
    object OrderPartnerServiceClicked : DashboardUiEvent()
    object AddFlatClicked : DashboardUiEvent()
    object VehicleAccessClicked : DashboardUiEvent()
    object IndividualAccessClicked : DashboardUiEvent()
    object BillsClicked : DashboardUiEvent()
    object CountersClicked : DashboardUiEvent()
    object ContactsYKClicked : DashboardUiEvent()
    /**
     * This is the only event here that carries an Android View, so whoever holds the event also
     * holds a reference to that view.
     */
    class CallYKClicked(val view : View) : DashboardUiEvent()
    object CallMasterClicked : DashboardUiEvent()
    object EsmartClicked : DashboardUiEvent()

    object Update : DashboardUiEvent()
    object RefreshLayoutSwiped : DashboardUiEvent()

    /**
     * The door id and door number are both nullable, while isBlocked is always present.
     */
    class OpenDoorSlided(
        val openedDoorId: String?,
        val isBlocked: Boolean,
        val doorNumber: Int?,
    ) : DashboardUiEvent()

}
