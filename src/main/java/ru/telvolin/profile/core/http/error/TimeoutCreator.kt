/*
 * Restores ErrorType.Timeout from a Parcel by consuming one unused int; newArray returns an array
 * of nulls of the requested size.
 */
package ru.telvolin.profile.core.http.error

import android.os.Parcel
import android.os.Parcelable

public class TimeoutCreator() : Parcelable.Creator<ErrorType.Timeout> {

    override fun createFromParcel(parcel: Parcel): ErrorType.Timeout {
        parcel.readInt()
        return ErrorType.Timeout
    }

    override fun newArray(size: Int): Array<ErrorType.Timeout?> {
        return arrayOfNulls(size)
    }
}
