/*
 * Carries an optional list of ServiceItem entries as the Parcelable input for the emergency
 * services screen. writeTypedList and createTypedArrayList, using ServiceItem's creator, keep the
 * write and read sides symmetric.
 */
package com.ub.smartresident.ui.chains.emergencyServices

import android.os.Parcel
import android.os.Parcelable

import com.ub.smartresident.ui.chains.emergencyServices.model.ServiceItem

data class EmergencyServicesData(val phoneList: List<ServiceItem>?): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(ServiceItem)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list is written as a marker that createTypedArrayList reads back as null, not as
        // an empty list.
        parcel.writeTypedList(phoneList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EmergencyServicesData> {
        override fun createFromParcel(parcel: Parcel): EmergencyServicesData {
            return EmergencyServicesData(parcel)
        }

        override fun newArray(size: Int): Array<EmergencyServicesData?> {
            return arrayOfNulls(size)
        }
    }

}
