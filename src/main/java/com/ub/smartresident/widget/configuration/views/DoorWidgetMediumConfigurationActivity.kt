/*
 * Setup screen for the medium door widget, which draws through a new medium provider on each
 * access.
 */
package com.ub.smartresident.widget.configuration.views

import com.ub.smartresident.widget.providers.BaseDoorWidgetProvider
import com.ub.smartresident.widget.providers.DoorWidgetMediumProvider
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DoorWidgetMediumConfigurationActivity : Hilt_DoorWidgetMediumConfigurationActivity() {

    /**
     * The view model gets a limit of 2 for this widget size.
     */
    override val widgetsLimit: Int
        get() = 2
    override val widgetProviderInstance: BaseDoorWidgetProvider
        get() = DoorWidgetMediumProvider()
}
