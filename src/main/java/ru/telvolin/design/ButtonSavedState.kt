package ru.telvolin.design

import android.os.Parcel
import android.os.Parcelable
import android.view.View

/**
 * @suppress
 */
internal class ButtonSavedState : View.BaseSavedState {

    var enabled: Boolean = true
    var textColor: Int = -1

    constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
        enabled = source.readByte() != 0.toByte()
        textColor = source.readInt()
    }

    constructor(superState: Parcelable?) : super(superState)

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeByte((if (enabled) 1 else 0).toByte())
        out.writeInt(textColor)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.ClassLoaderCreator<ButtonSavedState> = object : Parcelable.ClassLoaderCreator<ButtonSavedState> {
            override fun createFromParcel(source: Parcel, loader: ClassLoader) = ButtonSavedState(source, loader)
            override fun createFromParcel(source: Parcel) = ButtonSavedState(source, null)
            override fun newArray(size: Int) = arrayOfNulls<ButtonSavedState>(size)
        }
    }
}
