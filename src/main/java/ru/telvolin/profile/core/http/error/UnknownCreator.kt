/*
 * Parcel creator for ErrorType.Unknown: it skips one int and returns that value; newArray
 * allocates an array holding only nulls.
 */
package ru.telvolin.profile.core.http.error

import android.os.Parcel
import android.os.Parcelable

public class UnknownCreator() : Parcelable.Creator<ErrorType.Unknown> {

    override fun createFromParcel(parcel: Parcel): ErrorType.Unknown {
        parcel.readInt()
        return ErrorType.Unknown
    }

    override fun newArray(size: Int): Array<ErrorType.Unknown?> {
        return arrayOfNulls(size)
    }
}
