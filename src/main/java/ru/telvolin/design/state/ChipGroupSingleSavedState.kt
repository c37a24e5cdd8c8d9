/*
 * Saves and restores a single-select chip group's four display settings on top of the parent
 * view's saved state. writeToParcel writes the super state first and then the fields.
 * readFromParcel, run by both parcel constructors, reads them back in exactly the same order, so
 * the two methods must change together.
 */
package ru.telvolin.design.state

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.annotation.RequiresApi
import ru.telvolin.design.model.ChipScreenBackgroundType
import ru.telvolin.design.model.ChipSize

/**
 * Необходим для реализации SingleChipGroup c сохранением состояния
 * @param chipsIsAlternative - параметр, определяющий альтернативное ли отображение
 * @param canResetChecked - состояние SingleChipGroup, когда ни один из чипов не выбран
 * @param chipSize - размер отображаемых чипов
 * @param chipBackgroundType - фоновая заливка чипов
 */
internal class ChipGroupSingleSavedState : View.BaseSavedState {

    var chipsIsAlternative: Boolean = false
    /**
     * Unlike the other flag, this one defaults to true when the state is built from a super state
     * alone.
     */
    var canResetChecked: Boolean = true
    var chipSize: ChipSize = ChipSize.SMALL
    var chipBackgroundType: ChipScreenBackgroundType = ChipScreenBackgroundType.PRIMARY

    constructor(superState: Parcelable?) : super(superState)

    @RequiresApi(android.os.Build.VERSION_CODES.N)
    constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
        this.readFromParcel(source)
    }

    constructor(source: Parcel) : super(source) {
        this.readFromParcel(source)
    }

    private fun readFromParcel(source: Parcel) {
        // Booleans travel as one byte each, and only a zero byte reads back as false.
        chipsIsAlternative = source.readByte() != 0.toByte()
        canResetChecked = source.readByte() != 0.toByte()
        // Both enums are stored as their ordinal, so reordering their constants would map saved
        // values to different entries.
        chipSize = ChipSize.valueOf(source.readInt())
        chipBackgroundType = ChipScreenBackgroundType.valueByOrdinal(source.readInt())
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeByte(if (chipsIsAlternative) 1 else 0)
        out.writeByte(if (canResetChecked) 1 else 0)
        out.writeInt(chipSize.ordinal)
        out.writeInt(chipBackgroundType.ordinal)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.ClassLoaderCreator<ChipGroupSingleSavedState> =
            object : Parcelable.ClassLoaderCreator<ChipGroupSingleSavedState> {
                @RequiresApi(android.os.Build.VERSION_CODES.N)
                override fun createFromParcel(source: Parcel, loader: ClassLoader): ChipGroupSingleSavedState = ChipGroupSingleSavedState(source, loader)

                // Without a class loader, this overload delegates to the loader constructor with
                // null.
                @RequiresApi(android.os.Build.VERSION_CODES.N)
                override fun createFromParcel(source: Parcel): ChipGroupSingleSavedState = ChipGroupSingleSavedState(source, null)
                override fun newArray(size: Int): Array<ChipGroupSingleSavedState?> = arrayOfNulls(size)
            }
    }
}
