/*
 * Dispatches each event from the presenter's event flow to the matching RootContainerActivity
 * method, unpacking the event's fields as call arguments. RootContainerEventsObserver hands it to
 * collect, so dispatch runs in that collecting coroutine, one event at a time, and a slow activity
 * call delays the next event. Navigation, calls, web links, logout, BLE setup and the TNPS button
 * are all driven from here.
 */
package com.ub.smartresident.ui.main.root

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.vdome.core.ui.base.BaseEvent

internal class RootContainerEventCollector(
    private val activity: RootContainerActivity
) : FlowCollector<BaseEvent> {
    override suspend fun emit(value: BaseEvent) {
        // Used as a statement, so it need not cover every BaseEvent; values matching none of these
        // subtypes are silently ignored.
        when (value) {
            is RootContainerEvent.ShowFlatMenuSelect -> {
                activity.showFlatMenuSelect()
            }
            is RootContainerEvent.ShowPhonesMenuSelect -> {
                activity.showPhonesMenuSelect(value.list)
            }
            is RootContainerEvent.OpenSearchFlat -> {
                activity.openSearchFlat()
            }
            is RootContainerEvent.NavigateWithPushData -> {
                activity.navigateWithPushData(value.screenIndex, value.pushData)
            }
            is RootContainerEvent.CallPhone -> {
                activity.callPhone(value.phone)
            }
            is RootContainerEvent.OpenWebLinkMain -> {
                activity.openWebLinkMain(value.url)
            }
            is RootContainerEvent.LogOut -> {
                activity.logOut()
            }
            is RootContainerEvent.InitBle -> {
                activity.initBle(value.key, value.config)
            }
            is RootContainerEvent.ShowTnpsBtn -> {
                activity.showTnpsBtn(value.show, value.tnps, value.url, value.token)
            }
        }
    }
}
