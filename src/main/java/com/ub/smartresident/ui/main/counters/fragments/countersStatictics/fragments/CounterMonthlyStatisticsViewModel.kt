/*
 * View model with constructor injection that passes the injected CounterMonthlyStatisticsFeature
 * to BaseViewModel, which receives the fragment's handleEvent calls.
 */
package com.ub.smartresident.ui.main.counters.fragments.countersStatictics.fragments

import com.ub.smartresident.ui.main.counters.fragments.countersStatictics.fragments.domain.CounterMonthlyStatisticsFeature

import javax.inject.Inject

import ru.telvolin.lib.base.presentation.mvvm.BaseViewModel

class CounterMonthlyStatisticsViewModel @Inject constructor(
    val feature: CounterMonthlyStatisticsFeature
) : BaseViewModel(feature)
