/*
 * Wraps a list of camera streams in one Parcelable value so the whole list travels together.
 */
package com.ub.smartresident.call.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Cameras(val streams : List<Camera>) : Parcelable
