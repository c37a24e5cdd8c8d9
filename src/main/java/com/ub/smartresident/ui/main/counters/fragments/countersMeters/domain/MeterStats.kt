package com.ub.smartresident.ui.main.counters.fragments.countersMeters.domain

/**
 * A meter's latest reading, its date and the last month's consumption, as CountersMetersFeature works them out.
 */
internal data class MeterStats(val value: String, val date: String, val consumption: String?)
