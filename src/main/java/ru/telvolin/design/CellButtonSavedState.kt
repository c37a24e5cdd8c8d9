package ru.telvolin.design

import android.os.Parcel
import android.os.Parcelable
import android.view.View

/**
 * Saved state of a cell button. Fields go into the parcel after the superclass state, in a fixed
 * order.
 */
class CellButtonSavedState : View.BaseSavedState {

    var enabled = true
    var dividerEnabled = false
    var action: String? = ""
    var data: String? = ""
    var horizontalPadding = CellButtonHorizontalPadding.DP_20
    var iconBackground = CellButtonIconBackground.GHOST
    var type = CellButtonType.POSITIVE

    constructor(superState: Parcelable?) : super(superState)

    constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
        enabled = source.readByte().toInt() != 0
        dividerEnabled = source.readByte().toInt() != 0
        action = source.readString()
        data = source.readString()
        horizontalPadding = CellButtonHorizontalPadding.valueOf(source.readInt())
        iconBackground = CellButtonIconBackground.valueOf(source.readInt())
        type = CellButtonType.valueOf(source.readInt())
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeByte(if (enabled) 1 else 0)
        out.writeByte(if (dividerEnabled) 1 else 0)
        out.writeString(action)
        out.writeString(data)
        out.writeInt(horizontalPadding.ordinal)
        out.writeInt(iconBackground.ordinal)
        out.writeInt(type.ordinal)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.ClassLoaderCreator<CellButtonSavedState> = object : Parcelable.ClassLoaderCreator<CellButtonSavedState> {
            override fun createFromParcel(source: Parcel, loader: ClassLoader): CellButtonSavedState {
                return CellButtonSavedState(source, loader)
            }

            override fun createFromParcel(source: Parcel): CellButtonSavedState {
                return CellButtonSavedState(source, null)
            }

            override fun newArray(size: Int): Array<CellButtonSavedState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
