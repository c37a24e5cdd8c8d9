/*
 * Parcelable start and end pair, with no check on their order.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TimePeriod(
    val start: Long,
    val end: Long,
) : Parcelable
