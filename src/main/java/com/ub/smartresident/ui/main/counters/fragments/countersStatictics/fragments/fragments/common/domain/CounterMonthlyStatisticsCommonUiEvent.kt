/*
 * Declares the only event here, Update, which makes the feature rebuild its rows.
 */
package com.ub.smartresident.ui.main.counters.fragments.countersStatictics.fragments.fragments.common.domain

import ru.telvolin.lib.base.presentation.mvvm.UiEvent

sealed class CounterMonthlyStatisticsCommonUiEvent : UiEvent {
    object Update : CounterMonthlyStatisticsCommonUiEvent()
}
