/*
 * Carries a stream id, a url, an optional token and an optional invideonId as a Parcelable
 * argument.
 */
package com.ub.smartresident.ui.main.intercomNew.activity.liveFragment

import android.os.Parcel
import android.os.Parcelable
import ru.telvolin.lib.base.presentation.utils.BaseArgument

class VideoLiveArgument(val id: String, val url: String, val token: String?, val invideonId: String? = null) :
    BaseArgument() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order must match the read order in createFromParcel.
        dest.writeString(id)
        dest.writeString(url)
        dest.writeString(token)
        dest.writeString(invideonId)
    }

    companion object CREATOR : Parcelable.Creator<VideoLiveArgument> {
        override fun createFromParcel(parcel: Parcel): VideoLiveArgument {
            // id and url are read with !!, so a parcel holding null in either slot throws
            // NullPointerException.
            return VideoLiveArgument(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<VideoLiveArgument?> {
            return arrayOfNulls(size)
        }
    }
}
