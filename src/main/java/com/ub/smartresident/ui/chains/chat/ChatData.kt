/*
 * Carries an optional company summary and an optional push payload into the chat screen as a
 * Parcelable. Both fields are written and read back in the same order, so the object can be
 * rebuilt from a Parcel.
 */
package com.ub.smartresident.ui.chains.chat

import android.os.Parcel
import android.os.Parcelable
import com.ub.smartresident.backend.models.answer.CompanyInfoSmall
import com.ub.smartresident.models.push.PushData

data class ChatData(
    val companyInfo: CompanyInfoSmall? = null,
    val pushData: PushData?
) : Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them. Swapping either side would load
     * each value into the wrong field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(CompanyInfoSmall::class.java.classLoader),
        parcel.readParcelable(PushData::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(companyInfo, flags)
        parcel.writeParcelable(pushData, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android's Parcelable machinery finds this object by the name CREATOR to rebuild instances
     * and arrays.
     */
    companion object CREATOR : Parcelable.Creator<ChatData> {
        override fun createFromParcel(parcel: Parcel): ChatData {
            return ChatData(parcel)
        }

        override fun newArray(size: Int): Array<ChatData?> {
            return arrayOfNulls(size)
        }
    }
}
