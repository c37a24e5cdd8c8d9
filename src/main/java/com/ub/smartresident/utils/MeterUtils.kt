/*
 * Picks a drawable for the meter type and sets it on the view.
 */
package com.ub.smartresident.utils

import android.widget.ImageView
import com.ub.smartresident.R
import com.ub.smartresident.backend.models.answer.counters.MeterTypeEnum

fun ImageView.setIconMeterResource(type: MeterTypeEnum?) = when (type) {

    MeterTypeEnum.WATER_COLD -> R.drawable.ic_cold_water

    MeterTypeEnum.WATER_HOT -> R.drawable.ic_hot_water

    MeterTypeEnum.HEAT -> R.drawable.ic_heat

    // Null, and any type not listed above, fall back to the electricity icon.
    MeterTypeEnum.GAS -> R.drawable.ic_gas

    else -> R.drawable.ic_electricity
}.let { setImageResource(it) }
