/*
 * Binds the small widget size to BaseDoorWidgetProvider: Hilt injects both repositories, and the
 * configuration screen is DoorWidgetSmallConfigurationActivity. All update and unlock handling is
 * inherited.
 */
package com.ub.smartresident.widget.providers

import com.ub.smartresident.repositories.LocalDataRepository
import com.ub.smartresident.repositories.intercom.IntercomRepository
import com.ub.smartresident.widget.configuration.views.DoorWidgetSmallConfigurationActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DoorWidgetSmallProvider : Hilt_DoorWidgetSmallProvider() {
    /**
     * lateinit, so reading it before Hilt injects it throws.
     */
    @Inject lateinit override var intercomRepository: IntercomRepository
    @Inject lateinit override var localDataRepository: LocalDataRepository
    override val configurationActivityClass: Class<*>
        get() = DoorWidgetSmallConfigurationActivity::class.java
}
