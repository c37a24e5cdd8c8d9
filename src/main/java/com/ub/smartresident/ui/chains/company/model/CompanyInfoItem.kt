/*
 * Holds one titled value of a company record, which Gson fills through the serialized names. It is
 * made Parcelable by writing the title, the type's name and the value as three strings, and
 * reading them back in that same order.
 */
package com.ub.smartresident.ui.chains.company.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.ub.smartresident.backend.models.answer.CompanyInfoType

data class CompanyInfoItem(
        @SerializedName("title")
        var title: String? = null,
        @SerializedName("type")
        var type: CompanyInfoType? = null,
        @SerializedName("value")
        var value: String? = null
) : Parcelable {
    /**
     * The reads must follow writeToParcel's order. valueOf throws IllegalArgumentException if the
     * stored name matches no CompanyInfoType constant.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            // type is written as its name, so it is read back the same way
            parcel.readString()?.let { CompanyInfoType.valueOf(it) },
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // A null type writes a null string, which the constructor reads back as null without
        // calling valueOf.
        parcel.writeString(type?.name)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CompanyInfoItem> {
        override fun createFromParcel(parcel: Parcel): CompanyInfoItem {
            return CompanyInfoItem(parcel)
        }

        override fun newArray(size: Int): Array<CompanyInfoItem?> {
            return arrayOfNulls(size)
        }
    }
}
