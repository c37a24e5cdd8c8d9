package com.ub.smartresident.backend.models.answer

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ub.smartresident.ui.chains.company.model.CompanyInfoItem

data class CompanyInfoSmall(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String?,
    @SerializedName("status") val status: String?,
    // The company screen's rows; only a realty object's response carries them, and a parcel does not.
    @SerializedName("infoList") val infoList: List<CompanyInfoItem>? = null
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(status)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CompanyInfoSmall> {
        override fun createFromParcel(parcel: Parcel): CompanyInfoSmall = CompanyInfoSmall(parcel)

        override fun newArray(size: Int): Array<CompanyInfoSmall?> = arrayOfNulls(size)
    }
}
