package com.sollazo.intercom_callibry

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Where the Callibry service connects: the SIP server's address and the WebRTC signalling socket.
 */
@Parcelize
data class Settings(
    val sipIp: String,
    val wRTS: String
) : Parcelable
