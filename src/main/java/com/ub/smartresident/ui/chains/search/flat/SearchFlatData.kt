/*
 * Carries the address, managing company and flat chosen in earlier search steps into the flat
 * search screen as fragment input data stored in a Parcel; any of the three may be null.
 */
package com.ub.smartresident.ui.chains.search.flat

import android.os.Parcel
import android.os.Parcelable
import com.ub.smartresident.backend.models.answer.CompanyInfoSmall
import com.ub.smartresident.backend.models.answer.FlatInfoSmall
import com.ub.smartresident.backend.models.answer.LocationItem

data class SearchFlatData(
    val locationItem: LocationItem? = null,
    val companyInfoSmall: CompanyInfoSmall? = null,
    val flatInfoSmall: FlatInfoSmall? = null,
) : Parcelable {

    /**
     * Reads the three values in the same order that writeToParcel writes them, and a value written
     * as null reads back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(LocationItem::class.java.classLoader),
        parcel.readParcelable(CompanyInfoSmall::class.java.classLoader),
        parcel.readParcelable(FlatInfoSmall::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(locationItem, flags)
        parcel.writeParcelable(companyInfoSmall, flags)
        parcel.writeParcelable(flatInfoSmall, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SearchFlatData> {
        override fun createFromParcel(parcel: Parcel): SearchFlatData = SearchFlatData(parcel)

        override fun newArray(size: Int): Array<SearchFlatData?> = arrayOfNulls(size)
    }
}
