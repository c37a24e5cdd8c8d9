/*
 * Binds the injected shared monthly statistics feature to BaseViewModel for the usage fragment,
 * adding no event or state logic of its own.
 */
package com.ub.smartresident.ui.main.counters.fragments.countersStatictics.fragments.fragments.counterMonthlyStatisticsUsage

import com.ub.smartresident.ui.main.counters.fragments.countersStatictics.fragments.fragments.common.domain.CounterMonthlyStatisticsCommonFeature

import javax.inject.Inject

import ru.telvolin.lib.base.presentation.mvvm.BaseViewModel

class CounterMonthlyStatisticsUsageViewModel @Inject constructor(
    feature: CounterMonthlyStatisticsCommonFeature
) : BaseViewModel(feature) {
}
