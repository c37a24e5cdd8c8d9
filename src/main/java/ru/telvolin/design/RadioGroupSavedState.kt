/*
 * Carries a radio group's checked child id and message text through view state saving. They are
 * written after the superclass data and read back in the same order by both parcel constructors.
 */
package ru.telvolin.design

import android.os.Parcel
import android.os.Parcelable
import android.view.View

class RadioGroupSavedState : View.BaseSavedState {

    /**
     * Stays -1, meaning no checked button, when built from a superState only.
     */
    var checkedRadioButtonId = RADIO_GROUP_UNINITIALIZED_VALUE
    var message = ""

    constructor(source: Parcel) : super(source) {
        checkedRadioButtonId = source.readInt()
        // A null string in the parcel becomes an empty message.
        message = source.readString() ?: ""
    }

    constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
        checkedRadioButtonId = source.readInt()
        message = source.readString() ?: ""
    }

    constructor(superState: Parcelable?) : super(superState)

    /**
     * The int must come before the string to match the constructors' reads.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeInt(checkedRadioButtonId)
        out.writeString(message)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.ClassLoaderCreator<RadioGroupSavedState> =
            object : Parcelable.ClassLoaderCreator<RadioGroupSavedState> {
                override fun createFromParcel(source: Parcel, loader: ClassLoader): RadioGroupSavedState =
                    RadioGroupSavedState(source, loader)

                override fun createFromParcel(source: Parcel): RadioGroupSavedState =
                    RadioGroupSavedState(source, null)

                override fun newArray(size: Int): Array<RadioGroupSavedState?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
