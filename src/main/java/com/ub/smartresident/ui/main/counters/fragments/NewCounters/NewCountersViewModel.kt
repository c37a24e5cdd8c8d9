/*
 * Passes the injected NewCountersFeature to BaseViewModel and adds no behaviour of its own.
 */
package com.ub.smartresident.ui.main.counters.fragments.NewCounters

import javax.inject.Inject

import ru.telvolin.lib.base.presentation.mvvm.BaseViewModel

class NewCountersViewModel @Inject constructor(
    feature: NewCountersFeature
) : BaseViewModel(feature)
