/*
 * States published by the monthly statistics feature: Update carries the meter header and both
 * lists, NetError carries the request failure, and Loading marks a request in flight.
 */
package com.ub.smartresident.ui.main.counters.fragments.countersStatictics.fragments.domain

import com.ub.smartresident.backend.models.answer.counters.MeterTypeEnum
import com.ub.smartresident.backend.models.answer.counters.RateDateValue

import ru.telvolin.lib.base.presentation.mvvm.UiState

sealed class CounterMonthlyStatisticsUiState : UiState {
    /**
     * Update is a plain class, so two Update states with equal fields are not equal, unlike the
     * data class NetError.
     */
    class Update(
        val meterName: String,
        val unit: String,
        val consumptions: List<RateDateValue>,
        val readings: List<RateDateValue>,
        val meterType: MeterTypeEnum
    ) : CounterMonthlyStatisticsUiState()

    data class NetError(val error: ru.telvolin.vdome.core.backend.api.NetError) : CounterMonthlyStatisticsUiState()

    object Loading : CounterMonthlyStatisticsUiState()
    object LoadComplete : CounterMonthlyStatisticsUiState()
}
