/*
 * Carries a radio button's label, caption, checked and enabled flags and two integer fields
 * through view state saving. writeToParcel appends them after the superclass data, and both parcel
 * constructors read them back in the same order. The CREATOR routes both of its factory methods to
 * the constructor that takes a loader.
 */
package ru.telvolin.design

import android.os.Parcel
import android.os.Parcelable
import android.view.View

class RadioButtonSavedState : View.BaseSavedState {

    /**
     * Empty by default, and also when the parcel holds a null string.
     */
    var label = ""
    var caption = ""
    var isChecked = false
    var isEnabled = true
    /**
     * Both integers stay -1 when the object is built from a superState only.
     */
    var state = -1
    var align = -1

    constructor(source: Parcel) : super(source) {
        label = source.readString() ?: ""
        caption = source.readString() ?: ""
        // Each boolean travels as one byte, and any nonzero byte reads as true.
        isChecked = source.readByte().toInt() != 0
        isEnabled = source.readByte().toInt() != 0
        state = source.readInt()
        align = source.readInt()
    }

    constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
        label = source.readString() ?: ""
        caption = source.readString() ?: ""
        isChecked = source.readByte().toInt() != 0
        isEnabled = source.readByte().toInt() != 0
        state = source.readInt()
        align = source.readInt()
    }

    constructor(superState: Parcelable?) : super(superState)

    /**
     * The field order here must match the reads in both constructors, because reordering either
     * side shifts every value after it.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeString(label)
        out.writeString(caption)
        out.writeByte((if (isChecked) 1 else 0).toByte())
        out.writeByte((if (isEnabled) 1 else 0).toByte())
        out.writeInt(state)
        out.writeInt(align)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.ClassLoaderCreator<RadioButtonSavedState> =
            object : Parcelable.ClassLoaderCreator<RadioButtonSavedState> {
                override fun createFromParcel(source: Parcel, loader: ClassLoader): RadioButtonSavedState =
                    RadioButtonSavedState(source, loader)

                override fun createFromParcel(source: Parcel): RadioButtonSavedState =
                    RadioButtonSavedState(source, null)

                override fun newArray(size: Int): Array<RadioButtonSavedState?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
