/*
 * Restores ErrorType.ProtocolException from a Parcel: createFromParcel consumes one int without
 * using it, and newArray returns a null-filled array of the given size.
 */
package ru.telvolin.profile.core.http.error

import android.os.Parcel
import android.os.Parcelable

public class ProtocolExceptionCreator() : Parcelable.Creator<ErrorType.ProtocolException> {

    override fun createFromParcel(parcel: Parcel): ErrorType.ProtocolException {
        parcel.readInt()
        return ErrorType.ProtocolException
    }

    override fun newArray(size: Int): Array<ErrorType.ProtocolException?> {
        return arrayOfNulls(size)
    }
}
