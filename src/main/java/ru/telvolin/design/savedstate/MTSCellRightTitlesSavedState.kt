package ru.telvolin.design.savedstate

import android.os.Parcel
import android.os.Parcelable
import android.view.View

/**
 * Saved state of the right block of a cell.
 */
class MTSCellRightTitlesSavedState : View.BaseSavedState {
    var titleRight: String? = null
    var subtitleRight: String? = null

    constructor(superState: Parcelable?) : super(superState)

    constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
        titleRight = source.readString()
        subtitleRight = source.readString()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeString(titleRight)
        out.writeString(subtitleRight)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.ClassLoaderCreator<MTSCellRightTitlesSavedState> = object : Parcelable.ClassLoaderCreator<MTSCellRightTitlesSavedState> {
            override fun createFromParcel(source: Parcel, loader: ClassLoader) = MTSCellRightTitlesSavedState(source, loader)
            override fun createFromParcel(source: Parcel) = MTSCellRightTitlesSavedState(source, null)
            override fun newArray(size: Int) = arrayOfNulls<MTSCellRightTitlesSavedState>(size)
        }
    }
}
