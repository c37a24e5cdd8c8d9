/*
 * Holds one chip's title, counter, state, size, background, left icon and menu mode so the chip
 * can be rebuilt after its view state is saved. The super state is written before the chip's own
 * fields. readFromParcel mirrors writeToParcel field by field, so a mismatch in order or type
 * would shift every later value.
 */
package ru.telvolin.design.state

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.annotation.RequiresApi
import ru.telvolin.design.model.ChipScreenBackgroundType
import ru.telvolin.design.model.ChipSize
import ru.telvolin.design.model.ChipState

internal class ChipSavedState : View.BaseSavedState {

    var title: String = ""
    var counter: Int = 0
    var state: ChipState = ChipState.INACTIVE
    var size: ChipSize = ChipSize.SMALL
    var backgroundType: ChipScreenBackgroundType = ChipScreenBackgroundType.PRIMARY
    var leftIcon: Int = 0
    var isLeftIconVisible: Boolean = false
    var isMenuMultiSelect: Boolean = false

    constructor(superState: Parcelable?) : super(superState)

    @RequiresApi(android.os.Build.VERSION_CODES.N)
    constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
        readFromParcel(source)
    }

    constructor(source: Parcel) : super(source) {
        readFromParcel(source)
    }

    private fun readFromParcel(source: Parcel) {
        // A null string read from the parcel becomes an empty title.
        title = source.readString().orEmpty()
        counter = source.readInt()
        // State, size and background are written as ordinals and converted back from the stored
        // int on read, so the order of the enum constants must stay stable.
        state = ChipState.valueOf(source.readInt())
        size = ChipSize.valueOf(source.readInt())
        backgroundType = ChipScreenBackgroundType.valueByOrdinal(source.readInt())
        leftIcon = source.readInt()
        // Each flag takes one byte: it is written as 1 or 0, and any non-zero byte is read as
        // true.
        isLeftIconVisible = source.readByte() != 0.toByte()
        isMenuMultiSelect = source.readByte() != 0.toByte()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeString(title)
        out.writeInt(counter)
        out.writeInt(state.ordinal)
        out.writeInt(size.ordinal)
        out.writeInt(backgroundType.ordinal)
        out.writeInt(leftIcon)
        out.writeByte(if (isLeftIconVisible) 1 else 0)
        out.writeByte(if (isMenuMultiSelect) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.ClassLoaderCreator<ChipSavedState> =
            object : Parcelable.ClassLoaderCreator<ChipSavedState> {
                @RequiresApi(android.os.Build.VERSION_CODES.N)
                override fun createFromParcel(source: Parcel, loader: ClassLoader): ChipSavedState =
                    ChipSavedState(source, loader)

                @RequiresApi(android.os.Build.VERSION_CODES.N)
                override fun createFromParcel(source: Parcel): ChipSavedState = ChipSavedState(source, null)
                override fun newArray(size: Int): Array<ChipSavedState?> = arrayOfNulls(size)
            }
    }
}
