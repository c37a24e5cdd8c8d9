package com.zentarix.sdk.network.data.v5

/**
 * The "value" object of an interval entry, which holds its recording mode.
 */
data class IntervalScheduleValueWrapper(val mode: RecordingScheduleMode)
