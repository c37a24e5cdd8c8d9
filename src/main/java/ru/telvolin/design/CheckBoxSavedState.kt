/*
 * Holds a CheckBox's label, caption, checked and enabled flags and its CheckBoxState across view
 * recreation. writeToParcel writes the base View state first, then the fields in a fixed order.
 * Both reading constructors read them back in that same order, so a new field must go at the same
 * position in all three. CheckBox uses the superState constructor when saving, and CREATOR
 * rebuilds instances from a parcel.
 */
package ru.telvolin.design

import android.os.Parcel
import android.os.Parcelable
import android.view.View

/**
 * @suppress
 */
internal class CheckBoxSavedState : View.BaseSavedState {

    var label: String = ""
    var caption: String = ""
    var isChecked: Boolean = false
    var isEnabled: Boolean = true
    var state: CheckBoxState = CheckBoxState.NONE

    constructor(source: Parcel) : super(source) {
        label = source.readString() ?: ""
        caption = source.readString() ?: ""
        isChecked = source.readByte() != 0.toByte()
        isEnabled = source.readByte() != 0.toByte()
        // Decoded from the ordinal written by writeToParcel, so the CheckBoxState entry order must
        // stay stable.
        state = CheckBoxState.valueOf(source.readInt())
    }

    constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
        label = source.readString() ?: ""
        caption = source.readString() ?: ""
        isChecked = source.readByte() != 0.toByte()
        isEnabled = source.readByte() != 0.toByte()
        state = CheckBoxState.valueOf(source.readInt())
    }

    constructor(superState: Parcelable?) : super(superState)

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeString(label)
        out.writeString(caption)
        // Booleans travel as one byte, 1 or 0. On reading, any nonzero byte counts as true.
        out.writeByte((if (isChecked) 1 else 0).toByte())
        out.writeByte((if (isEnabled) 1 else 0).toByte())
        out.writeInt(state.ordinal)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.ClassLoaderCreator<CheckBoxSavedState> = object : Parcelable.ClassLoaderCreator<CheckBoxSavedState> {
            override fun createFromParcel(source: Parcel, loader: ClassLoader) = CheckBoxSavedState(source, loader)
            override fun createFromParcel(source: Parcel) = CheckBoxSavedState(source, null)
            override fun newArray(size: Int) = arrayOfNulls<CheckBoxSavedState>(size)
        }
    }
}
