/*
 * Parcelable record of a named event at a time, with an optional thumbnail URL.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Event(
    val name: String?,
    val time: Long,
    val thumbUrl: String?
): Parcelable
