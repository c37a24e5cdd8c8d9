/*
 * Parcel creator for ErrorType.Network: one int is read and dropped before returning that value,
 * and newArray yields only nulls.
 */
package ru.telvolin.profile.core.http.error

import android.os.Parcel
import android.os.Parcelable

public class NetworkCreator() : Parcelable.Creator<ErrorType.Network> {

    override fun createFromParcel(parcel: Parcel): ErrorType.Network {
        parcel.readInt()
        return ErrorType.Network
    }

    override fun newArray(size: Int): Array<ErrorType.Network?> {
        return arrayOfNulls(size)
    }
}
