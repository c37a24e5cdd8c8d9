/*
 * Wraps an optional LocationItem as a Parcelable input for the address search screen. The single
 * field is written in writeToParcel and read in the Parcel constructor in matching order, and
 * CREATOR rebuilds instances through that constructor.
 */
package com.ub.smartresident.ui.chains.search.address

import android.os.Parcel
import android.os.Parcelable

import com.ub.smartresident.backend.models.answer.LocationItem

data class SearchAddressData(val locationItem: LocationItem? = null) : Parcelable {
    /**
     * Uses LocationItem's class loader; a null item round-trips as null.
     */
    constructor(parcel: Parcel) : this(parcel.readParcelable(LocationItem::class.java.classLoader)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(locationItem, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchAddressData> {
        override fun createFromParcel(parcel: Parcel): SearchAddressData {
            return SearchAddressData(parcel)
        }

        override fun newArray(size: Int): Array<SearchAddressData?> {
            return arrayOfNulls(size)
        }
    }
}
