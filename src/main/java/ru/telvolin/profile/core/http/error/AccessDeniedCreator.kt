/*
 * Rebuilds ErrorType.AccessDenied from a Parcel: createFromParcel reads and discards one int, then
 * returns that value; newArray gives an all-null array.
 */
package ru.telvolin.profile.core.http.error

import android.os.Parcel
import android.os.Parcelable

public class AccessDeniedCreator() : Parcelable.Creator<ErrorType.AccessDenied> {

    override fun createFromParcel(parcel: Parcel): ErrorType.AccessDenied {
        parcel.readInt()
        return ErrorType.AccessDenied
    }

    override fun newArray(size: Int): Array<ErrorType.AccessDenied?> {
        return arrayOfNulls(size)
    }
}
