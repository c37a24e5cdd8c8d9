package ru.telvolin.design.savedstate

import android.os.Parcel
import android.os.Parcelable
import android.view.View

/**
 * Saved state of the right block of a cell.
 */
class MTSCellSwitchSavedState : View.BaseSavedState {
    var isSwitchChecked = false
    var isSwitchEnabled = true

    constructor(superState: Parcelable?) : super(superState)

    constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
        isSwitchChecked = source.readByte() != 0.toByte()
        isSwitchEnabled = source.readByte() != 0.toByte()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeByte((if (isSwitchChecked) 1 else 0).toByte())
        out.writeByte((if (isSwitchEnabled) 1 else 0).toByte())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.ClassLoaderCreator<MTSCellSwitchSavedState> = object : Parcelable.ClassLoaderCreator<MTSCellSwitchSavedState> {
            override fun createFromParcel(source: Parcel, loader: ClassLoader) = MTSCellSwitchSavedState(source, loader)
            override fun createFromParcel(source: Parcel) = MTSCellSwitchSavedState(source, null)
            override fun newArray(size: Int) = arrayOfNulls<MTSCellSwitchSavedState>(size)
        }
    }
}
