/*
 * Parcelable argument that carries a timestamp and a token between screens. writeToParcel and
 * Creator must handle the fields in the same order, Long first and then String, or the fields are
 * read back wrongly.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.downloadClip

import android.os.Parcel
import android.os.Parcelable

import ru.telvolin.lib.base.presentation.utils.BaseArgument

data class DownloadArgument(
    val timeStamp : Long,
    val token: String,
) : BaseArgument() {


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(timeStamp)
        parcel.writeString(token)
    }

    class Creator : Parcelable.Creator<DownloadArgument> {

        override fun createFromParcel(parcel: Parcel): DownloadArgument {
            // The !! throws if the string read back is null. writeToParcel never writes null here
            // because token is non-null.
            return DownloadArgument(parcel.readLong(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<DownloadArgument?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is the form Android's Parcelable
         * lookup expects.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DownloadArgument> = Creator()
    }

}
