/*
 * Rebuilds ErrorType.Unauthorized from a Parcel: one int is read and discarded first, and newArray
 * returns a null-filled array of the given size.
 */
package ru.telvolin.profile.core.http.error

import android.os.Parcel
import android.os.Parcelable

public class UnauthorizedCreator() : Parcelable.Creator<ErrorType.Unauthorized> {

    override fun createFromParcel(parcel: Parcel): ErrorType.Unauthorized {
        parcel.readInt()
        return ErrorType.Unauthorized
    }

    override fun newArray(size: Int): Array<ErrorType.Unauthorized?> {
        return arrayOfNulls(size)
    }
}
