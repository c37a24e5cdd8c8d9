/*
 * Rebuilds ErrorType.ServerError from a Parcel after reading and discarding one int; newArray
 * allocates an array whose entries are all null.
 */
package ru.telvolin.profile.core.http.error

import android.os.Parcel
import android.os.Parcelable

public class ServerErrorCreator() : Parcelable.Creator<ErrorType.ServerError> {

    override fun createFromParcel(parcel: Parcel): ErrorType.ServerError {
        parcel.readInt()
        return ErrorType.ServerError
    }

    override fun newArray(size: Int): Array<ErrorType.ServerError?> {
        return arrayOfNulls(size)
    }
}
