/*
 * The view model has no logic of its own: event handling and state all come from the injected
 * CounterMonthlyStatisticsCommonFeature handed to BaseViewModel.
 */
package com.ub.smartresident.ui.main.counters.fragments.countersStatictics.fragments.fragments.counterMonthlyStatisticsReadings

import com.ub.smartresident.ui.main.counters.fragments.countersStatictics.fragments.fragments.common.domain.CounterMonthlyStatisticsCommonFeature

import javax.inject.Inject

import ru.telvolin.lib.base.presentation.mvvm.BaseViewModel

class CounterMonthlyStatisticsReadingsViewModel @Inject constructor(
    feature: CounterMonthlyStatisticsCommonFeature
) : BaseViewModel(feature)
