/*
 * Passes the injected feature to the base view model and exposes its address.
 */
package com.ub.smartresident.ui.main.more.fragments.DomofonUsers

import com.ub.smartresident.ui.main.more.fragments.DomofonUsers.domain.DomofonUsersFeature

import javax.inject.Inject

import ru.telvolin.lib.base.presentation.mvvm.BaseViewModel

class DomofonUsersViewModel @Inject constructor(
    val feature: DomofonUsersFeature
) : BaseViewModel(feature) {
    /**
     * A getter, so each read returns the feature's current value.
     */
    val address: String? get() = feature.selectedAddress
}
