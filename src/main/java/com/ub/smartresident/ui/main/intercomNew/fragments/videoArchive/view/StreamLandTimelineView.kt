package com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.view

import com.ub.smartresident.utils.getDpToPx

private const val POSITION_SCANNING_TIME = 100L
private const val EVENT_PERIOD = 10000L

/**
 * Top-level values are computed once, on first access to this file's properties.
 */
internal val MARKS_DISTANCE = getDpToPx(72)
internal val EVENT_HEIGHT = getDpToPx(6)
