/*
 * Setup screen for the small door widget, which draws through a new small provider on each access.
 */
package com.ub.smartresident.widget.configuration.views

import com.ub.smartresident.widget.providers.BaseDoorWidgetProvider
import com.ub.smartresident.widget.providers.DoorWidgetSmallProvider
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DoorWidgetSmallConfigurationActivity : Hilt_DoorWidgetSmallConfigurationActivity() {

    /**
     * The view model gets a limit of 1 for this widget size.
     */
    override val widgetsLimit: Int
        get() = 1
    override val widgetProviderInstance: BaseDoorWidgetProvider
        get() = DoorWidgetSmallProvider()
}
