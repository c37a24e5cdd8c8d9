/*
 * Parcelable argument that carries a single MeterItem and extends BaseArgument; @Parcelize
 * generates its parcel read and write code.
 */
package com.ub.smartresident.ui.main.counters.fragments.countersStatictics.fragments

import com.ub.smartresident.backend.models.answer.counters.MeterItem

import kotlinx.parcelize.Parcelize

import ru.telvolin.lib.base.presentation.utils.BaseArgument

@Parcelize
data class CounterMonthlyStatisticsArgument(val meterItem: MeterItem) : BaseArgument()
