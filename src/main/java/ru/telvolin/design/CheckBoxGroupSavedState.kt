/*
 * Carries a checkbox group's text and error fields through a Parcel, on top of whatever
 * IndeterminateCheckBoxSavedState stores. writeToParcel lets the parent write first, then appends
 * label, caption, descriptionError and the errorState ordinal. Both reading constructors consume
 * these fields in that same order after the parent has read its part. CREATOR rebuilds instances
 * and passes a null class loader when none is given.
 */
package ru.telvolin.design

import android.os.Parcel
import android.os.Parcelable

internal class CheckBoxGroupSavedState : IndeterminateCheckBoxSavedState {

    var label: String = ""
    var caption: String = ""
    var descriptionError: String = ""
    var errorState: CheckBoxState = CheckBoxState.NONE

    constructor(source: Parcel) : super(source) {
        // Null strings decode as empty.
        label = source.readString() ?: ""
        caption = source.readString() ?: ""
        descriptionError = source.readString() ?: ""
        // Stored as an ordinal, so reordering the CheckBoxState entries changes what existing
        // parcels decode to.
        errorState = CheckBoxState.valueOf(source.readInt())
    }

    constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
        label = source.readString() ?: ""
        caption = source.readString() ?: ""
        descriptionError = source.readString() ?: ""
        errorState = CheckBoxState.valueOf(source.readInt())
    }

    constructor(superState: Parcelable?) : super(superState)

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeString(label)
        out.writeString(caption)
        out.writeString(descriptionError)
        out.writeInt(errorState.ordinal)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.ClassLoaderCreator<CheckBoxGroupSavedState> = object : Parcelable.ClassLoaderCreator<CheckBoxGroupSavedState> {
            override fun createFromParcel(source: Parcel, loader: ClassLoader) = CheckBoxGroupSavedState(source, loader)
            override fun createFromParcel(source: Parcel) = CheckBoxGroupSavedState(source, null)
            override fun newArray(size: Int) = arrayOfNulls<CheckBoxGroupSavedState>(size)
        }
    }
}
