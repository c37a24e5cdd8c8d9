/*
 * Wraps a session id string in a Parcelable so it can be passed between Android components.
 */
package com.ub.smartresident.call.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SessionId(val sessionId: String) : Parcelable
