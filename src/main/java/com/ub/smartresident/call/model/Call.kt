/*
 * Holds a call's numeric id and state text as a Parcelable; it is not a data class, so instances
 * compare by identity.
 */
package com.ub.smartresident.call.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class Call(val id: Int, val stateText: String) : Parcelable
