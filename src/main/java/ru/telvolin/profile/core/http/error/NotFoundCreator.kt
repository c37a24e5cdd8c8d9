/*
 * Parcel creator for ErrorType.NotFound: it skips one int from the parcel and returns that value;
 * newArray fills every slot with null.
 */
package ru.telvolin.profile.core.http.error

import android.os.Parcel
import android.os.Parcelable

public class NotFoundCreator() : Parcelable.Creator<ErrorType.NotFound> {

    override fun createFromParcel(parcel: Parcel): ErrorType.NotFound {
        parcel.readInt()
        return ErrorType.NotFound
    }

    override fun newArray(size: Int): Array<ErrorType.NotFound?> {
        return arrayOfNulls(size)
    }
}
