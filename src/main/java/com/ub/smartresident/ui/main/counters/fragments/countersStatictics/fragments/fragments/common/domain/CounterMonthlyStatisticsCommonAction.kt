/*
 * Declares the sealed single-action type for monthly statistics; it has no subclasses.
 */
package com.ub.smartresident.ui.main.counters.fragments.countersStatictics.fragments.fragments.common.domain

import ru.telvolin.lib.base.presentation.mvvm.SingleAction

sealed class CounterMonthlyStatisticsCommonAction : SingleAction {

}
