package ru.telvolin.design.savedstate

import android.os.Parcel
import android.os.Parcelable
import android.view.View

/**
 * Saved state of the right block of a cell.
 */
class MTSCellRightIconSavedState : View.BaseSavedState {
    var rightIcon = 0
    var rightIconTint = 0

    constructor(superState: Parcelable?) : super(superState)

    constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
        rightIcon = source.readInt()
        rightIconTint = source.readInt()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeInt(rightIcon)
        out.writeInt(rightIconTint)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.ClassLoaderCreator<MTSCellRightIconSavedState> = object : Parcelable.ClassLoaderCreator<MTSCellRightIconSavedState> {
            override fun createFromParcel(source: Parcel, loader: ClassLoader) = MTSCellRightIconSavedState(source, loader)
            override fun createFromParcel(source: Parcel) = MTSCellRightIconSavedState(source, null)
            override fun newArray(size: Int) = arrayOfNulls<MTSCellRightIconSavedState>(size)
        }
    }
}
