package com.ub.smartresident.ui.main.counters.fragments.countersMeters.domain

/**
 * Private, so it is visible only inside this file.
 */
private data class MeterStats(val value: String, val date: String, val consumption: String?)
