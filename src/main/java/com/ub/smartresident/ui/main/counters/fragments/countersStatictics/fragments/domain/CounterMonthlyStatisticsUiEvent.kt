/*
 * Defines the one event, Update, that makes the monthly statistics feature reload.
 */
package com.ub.smartresident.ui.main.counters.fragments.countersStatictics.fragments.domain

import ru.telvolin.lib.base.presentation.mvvm.UiEvent

sealed class CounterMonthlyStatisticsUiEvent : UiEvent {
    object Update : CounterMonthlyStatisticsUiEvent()
}
