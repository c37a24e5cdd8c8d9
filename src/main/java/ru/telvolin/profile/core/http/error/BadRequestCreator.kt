/*
 * Restores ErrorType.BadRequest from a Parcel by reading and ignoring one int; newArray returns an
 * array of nulls of the requested size.
 */
package ru.telvolin.profile.core.http.error

import android.os.Parcel
import android.os.Parcelable

public class BadRequestCreator() : Parcelable.Creator<ErrorType.BadRequest> {

    override fun createFromParcel(parcel: Parcel): ErrorType.BadRequest {
        parcel.readInt()
        return ErrorType.BadRequest
    }

    override fun newArray(size: Int): Array<ErrorType.BadRequest?> {
        return arrayOfNulls(size)
    }
}
