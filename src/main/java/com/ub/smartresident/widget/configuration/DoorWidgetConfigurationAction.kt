/*
 * Lists the one-off commands the door widget configuration screen receives: update the widget,
 * update and close, refresh the view, show a toast, or close.
 */
package com.ub.smartresident.widget.configuration

import androidx.annotation.StringRes

sealed class DoorWidgetConfigurationAction {

    data class UpdateWidget(val widgetId: Int) : DoorWidgetConfigurationAction()

    data class UpdateWidgetAndCloseScreen(val widgetId: Int) : DoorWidgetConfigurationAction()

    data class NotifyWidgetViewChanged(val widgetId: Int) : DoorWidgetConfigurationAction()

    data class ShowToast(@StringRes val textRes: Int) : DoorWidgetConfigurationAction()

    object CloseScreen : DoorWidgetConfigurationAction()
}
