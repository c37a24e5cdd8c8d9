/*
 * Wraps an optional CompanyInfoSmall so it can travel in a Parcel. writeToParcel stores the nested
 * Parcelable, and CREATOR hands the Parcel to the secondary constructor, which reads it back with
 * CompanyInfoSmall's class loader.
 */
package com.ub.smartresident.ui.chains.company

import android.os.Parcel
import android.os.Parcelable

import com.ub.smartresident.backend.models.answer.CompanyInfoSmall

data class CompanyData(val companyInfoSmall: CompanyInfoSmall?) : Parcelable {
    /**
     * A null written by writeParcelable is read back as null, so the cast keeps the nullable type.
     */
    constructor(parcel: Parcel) : this(parcel.readParcelable<Parcelable>(CompanyInfoSmall::class.java.classLoader) as CompanyInfoSmall?)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(companyInfoSmall, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CompanyData> {
        override fun createFromParcel(parcel: Parcel): CompanyData {
            return CompanyData(parcel)
        }

        override fun newArray(size: Int): Array<CompanyData?> {
            return arrayOfNulls(size)
        }
    }
}
