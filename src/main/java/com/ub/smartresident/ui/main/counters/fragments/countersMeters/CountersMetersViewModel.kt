/*
 * Hilt-injected view model built on CountersMetersFeature, obtained by the fragment through
 * viewModels() and receiving all its events.
 */
package com.ub.smartresident.ui.main.counters.fragments.countersMeters

import com.ub.smartresident.ui.main.counters.fragments.countersMeters.domain.CountersMetersFeature

import javax.inject.Inject

import ru.telvolin.lib.base.presentation.mvvm.BaseViewModel

class CountersMetersViewModel @Inject constructor(
    feature: CountersMetersFeature
) : BaseViewModel(feature)
