/*
 * Carries a SIP server's ip, sip and secret strings between Android components as a Parcelable;
 * writeToParcel and createFromParcel must keep the same field order.
 */
package com.ub.smartresident.call.model

import android.os.Parcel
import android.os.Parcelable

data class SipServer(
    val ip: String,
    val sip: String,
    val secret: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ip)
        parcel.writeString(sip)
        parcel.writeString(secret)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SipServer> {
        override fun createFromParcel(parcel: Parcel): SipServer {
            // Reads the strings back in the order writeToParcel wrote them; a null string in the
            // parcel throws through !!.
            return SipServer(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SipServer?> {
            return arrayOfNulls(size)
        }
    }
}
