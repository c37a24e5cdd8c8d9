package ru.telvolin.design.savedstate

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import ru.telvolin.design.enum_.CellHorizontalPadding
import ru.telvolin.design.enum_.CellLeftContentType

/**
 * Saved state of an MTSCell; enums travel as ordinals.
 */
open class MTSCellSavedState : View.BaseSavedState {
    var editingMode = false
    var isAdded = true
    var titlesInvertedMode = false
    var cellHorizontalPadding = CellHorizontalPadding.DP_20
    var showSeparator = false
    var title: String? = null
    var titleColor = 0
    var subtitle: String? = null
    var subtitleColor = 0
    var avatarText: String? = null
    var avatarBackground = 0
    var cellLeftContentType = CellLeftContentType.EMPTY
    var cellLeftDrawable = 0
    var cellLeftDrawableBackground = 0

    constructor(superState: Parcelable?) : super(superState)

    constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
        editingMode = source.readByte() != 0.toByte()
        isAdded = source.readByte() != 0.toByte()
        titlesInvertedMode = source.readByte() != 0.toByte()
        cellHorizontalPadding = CellHorizontalPadding.valueOf(source.readInt())
        showSeparator = source.readByte() != 0.toByte()
        title = source.readString()
        titleColor = source.readInt()
        subtitle = source.readString()
        subtitleColor = source.readInt()
        avatarText = source.readString()
        avatarBackground = source.readInt()
        cellLeftContentType = CellLeftContentType.valueOf(source.readInt())
        cellLeftDrawable = source.readInt()
        cellLeftDrawableBackground = source.readInt()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeByte((if (editingMode) 1 else 0).toByte())
        out.writeByte((if (isAdded) 1 else 0).toByte())
        out.writeByte((if (titlesInvertedMode) 1 else 0).toByte())
        out.writeInt(cellHorizontalPadding.ordinal)
        out.writeByte((if (showSeparator) 1 else 0).toByte())
        out.writeString(title)
        out.writeInt(titleColor)
        out.writeString(subtitle)
        out.writeInt(subtitleColor)
        out.writeString(avatarText)
        out.writeInt(avatarBackground)
        out.writeInt(cellLeftContentType.ordinal)
        out.writeInt(cellLeftDrawable)
        out.writeInt(cellLeftDrawableBackground)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.ClassLoaderCreator<MTSCellSavedState> = object : Parcelable.ClassLoaderCreator<MTSCellSavedState> {
            override fun createFromParcel(source: Parcel, loader: ClassLoader) = MTSCellSavedState(source, loader)
            override fun createFromParcel(source: Parcel) = MTSCellSavedState(source, null)
            override fun newArray(size: Int) = arrayOfNulls<MTSCellSavedState>(size)
        }
    }
}
