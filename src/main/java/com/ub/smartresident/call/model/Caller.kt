/*
 * Identifies who is calling as a Parcelable data class; sessionId may be omitted and then defaults
 * to an empty string.
 */
package com.ub.smartresident.call.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Caller(
    val id: String,
    val number: String,
    val name: String,
    val type: String,
    val sessionId: String = "",
) : Parcelable
