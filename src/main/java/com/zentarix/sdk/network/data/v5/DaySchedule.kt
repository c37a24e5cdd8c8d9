package com.zentarix.sdk.network.data.v5

/**
 * One entry of a day in a [Schedule]; each schedule form has its own entry type.
 */
interface DaySchedule
