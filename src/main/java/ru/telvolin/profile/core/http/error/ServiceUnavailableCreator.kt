/*
 * Parcel creator for ErrorType.ServiceUnavailable: one int is consumed and ignored before that
 * value is returned, and newArray gives an all-null array.
 */
package ru.telvolin.profile.core.http.error

import android.os.Parcel
import android.os.Parcelable

public class ServiceUnavailableCreator() : Parcelable.Creator<ErrorType.ServiceUnavailable> {

    override fun createFromParcel(parcel: Parcel): ErrorType.ServiceUnavailable {
        parcel.readInt()
        return ErrorType.ServiceUnavailable
    }

    override fun newArray(size: Int): Array<ErrorType.ServiceUnavailable?> {
        return arrayOfNulls(size)
    }
}
