/*
 * Setup screen for the big door widget: it draws through a new big provider on each access and
 * sets no widget limit.
 */
package com.ub.smartresident.widget.configuration.views

import com.ub.smartresident.widget.providers.BaseDoorWidgetProvider
import com.ub.smartresident.widget.providers.DoorWidgetBigProvider
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DoorWidgetBigConfigurationActivity : Hilt_DoorWidgetBigConfigurationActivity() {

    override val widgetProviderInstance: BaseDoorWidgetProvider
        get() = DoorWidgetBigProvider()
}
