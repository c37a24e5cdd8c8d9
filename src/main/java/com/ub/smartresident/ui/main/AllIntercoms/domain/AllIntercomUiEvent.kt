/*
 * Events the intercom feature handles: Update rebuilds its list from fetched intercoms, ListChange
 * stores a new order, and SwitchDrug toggles every item's canDrug flag.
 */
package com.ub.smartresident.ui.main.AllIntercoms.domain

import com.ub.smartresident.ui.main.AllIntercoms.data.IntercomData
import com.ub.smartresident.ui.main.allcameras.IntercomList
import ru.telvolin.lib.base.presentation.mvvm.UiEvent

sealed class AllIntercomUiEvent : UiEvent {
    data class Update(val cams: IntercomList): AllIntercomUiEvent()
    data class ListChange(val list: List<IntercomData>): AllIntercomUiEvent()
    object SwitchDrug: AllIntercomUiEvent()
}
