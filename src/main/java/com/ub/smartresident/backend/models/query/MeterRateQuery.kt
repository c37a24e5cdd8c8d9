package com.ub.smartresident.backend.models.query

import com.google.gson.annotations.SerializedName
import com.ub.smartresident.backend.models.answer.TariffReading
import com.ub.smartresident.backend.models.answer.counters.MeterTypeEnum

/**
 * The readings of one meter that the resident sends, one per tariff.
 */
data class MeterRateQuery(
    @SerializedName("id")
    val id: String,
    @SerializedName("type")
    val type: MeterTypeEnum,
    @SerializedName("readings")
    val readings: List<TariffReading>
)
