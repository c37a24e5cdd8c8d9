/*
 * Carries one intercom camera screen's settings as a parcelable argument. writeToParcel and the
 * Parcel constructor must handle fields in identical order, because a Parcel stores values without
 * keys; CREATOR hands unparcelling to that constructor.
 */
package com.ub.smartresident.ui.main.intercomNew

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import com.ub.smartresident.backend.models.domofon.intercom.ArchiveDistribution

import ru.telvolin.lib.base.presentation.utils.BaseArgument

data class IntercomArgumentData(
    val cameraName: String,
    val rtspUrl: String?,
    val intercomId: String?,
    val isVideoEnabled: Boolean,
    val canUnlock: Boolean,
    val id: String?,
    val archive: Boolean,
    val watch_token: String? = null,
    val dist: List<ArchiveDistribution> = emptyList(),
    val imageUrl: String?,
    val invideonId: String,
    val blockPay: Boolean?,
) : BaseArgument() {
    /**
     * Declared outside the primary constructor, so it is neither parcelled nor part of equals or
     * hashCode; a rebuilt copy gets this no-op lambda.
     */
    var clickDelete: (() -> Unit) = {}

    /**
     * Reads in exactly the writeToParcel order; the !! calls throw if a null string sits where
     * cameraName or invideonId is expected.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt().let { size ->
            ArrayList<ArchiveDistribution>(size).apply {
                // The count comes before the elements: 2 means two consecutive element records
                // follow, and 0 yields an empty list.
                repeat(size) {
                    add(parcelableCreator<ArchiveDistribution>().createFromParcel(parcel))
                }
            }
        },
        parcel.readString(),
        parcel.readString()!!,
        // Presence flag first, then the value itself
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cameraName)
        dest.writeString(rtspUrl)
        dest.writeString(intercomId)
        dest.writeInt(if (isVideoEnabled) 1 else 0)
        dest.writeInt(if (canUnlock) 1 else 0)
        dest.writeString(id)
        dest.writeInt(if (archive) 1 else 0)
        dest.writeString(watch_token)
        dest.writeInt(dist.size)
        dist.forEach { it.writeToParcel(dest, flags) }
        dest.writeString(imageUrl)
        dest.writeString(invideonId)
        // The inner writeInt(1) runs before this outer write, so true becomes 1,1, false becomes
        // 1,0 and null a single 0.
        dest.writeInt(
            blockPay?.let {
                dest.writeInt(1)
                if (it) 1 else 0
            } ?: 0
        )
    }

    companion object CREATOR : Parcelable.Creator<IntercomArgumentData> {
        override fun createFromParcel(parcel: Parcel): IntercomArgumentData {
            return IntercomArgumentData(parcel)
        }

        override fun newArray(size: Int): Array<IntercomArgumentData?> {
            return arrayOfNulls(size)
        }
    }

}
