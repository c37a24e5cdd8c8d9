/*
 * Parcel creator for ErrorType.TooManyRequests: createFromParcel reads one int, ignores it and
 * returns that value, while newArray yields only nulls.
 */
package ru.telvolin.profile.core.http.error

import android.os.Parcel
import android.os.Parcelable

public class TooManyRequestsCreator() : Parcelable.Creator<ErrorType.TooManyRequests> {

    override fun createFromParcel(parcel: Parcel): ErrorType.TooManyRequests {
        parcel.readInt()
        return ErrorType.TooManyRequests
    }

    override fun newArray(size: Int): Array<ErrorType.TooManyRequests?> {
        return arrayOfNulls(size)
    }
}
