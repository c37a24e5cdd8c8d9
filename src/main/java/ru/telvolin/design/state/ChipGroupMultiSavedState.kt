/*
 * Saves a multi-select chip group's display settings and its menu selections on top of the parent
 * view's saved state. writeToParcel writes the super state first and then this class's fields in a
 * fixed order. readFromParcel, run by both parcel constructors, reads them back in that same
 * order, so any added or reordered field must change both methods together.
 */
package ru.telvolin.design.state

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.annotation.RequiresApi
import ru.telvolin.design.model.ChipScreenBackgroundType
import ru.telvolin.design.model.ChipSize

internal class ChipGroupMultiSavedState : View.BaseSavedState {

    /**
     * Both flags are written as a single byte, 1 or 0, and on read any non-zero byte counts as
     * true.
     */
    var chipsLeftIconEnabled: Boolean = false
    var chipsIsAlternative: Boolean = false
    var chipSize: ChipSize = ChipSize.SMALL
    var chipBackgroundType: ChipScreenBackgroundType = ChipScreenBackgroundType.PRIMARY
    var chipMenuSelections: ArrayList<Pair<String, String>> = arrayListOf()

    constructor(superState: Parcelable?) : super(superState)

    @RequiresApi(Build.VERSION_CODES.N)
    constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
        this.readFromParcel(source)
    }

    constructor(source: Parcel) : super(source) {
        this.readFromParcel(source)
    }

    private fun readFromParcel(source: Parcel) {
        chipsLeftIconEnabled = source.readByte() != 0.toByte()
        chipsIsAlternative = source.readByte() != 0.toByte()
        // Enums are stored by ordinal, so reordering the ChipSize or ChipScreenBackgroundType
        // constants changes which entry a saved value maps back to.
        chipSize = ChipSize.valueOf(source.readInt())
        chipBackgroundType = ChipScreenBackgroundType.valueByOrdinal(source.readInt())
        // Selections are stored as two parallel arrays: first values, then second values
        source.createStringArray().orEmpty().also {
            // zip pairs the two arrays by index and stops at the shorter one, and a null array
            // becomes empty, which leaves no selections. For example, [("a","b"),("c","d")] is
            // written as ["a","c"] then ["b","d"] and zipped back into the same list.
            chipMenuSelections = ArrayList(it.zip(source.createStringArray().orEmpty()))
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeByte(if (chipsLeftIconEnabled) 1 else 0)
        out.writeByte(if (chipsIsAlternative) 1 else 0)
        out.writeInt(chipSize.ordinal)
        out.writeInt(chipBackgroundType.ordinal)
        out.writeStringArray(chipMenuSelections.map { it.first }.toTypedArray())
        out.writeStringArray(chipMenuSelections.map { it.second }.toTypedArray())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.ClassLoaderCreator<ChipGroupMultiSavedState> =
            object : Parcelable.ClassLoaderCreator<ChipGroupMultiSavedState> {
                @RequiresApi(Build.VERSION_CODES.N)
                override fun createFromParcel(source: Parcel, loader: ClassLoader): ChipGroupMultiSavedState = ChipGroupMultiSavedState(source, loader)

                // Without a class loader, this overload builds the state through the loader
                // constructor, passing null.
                @RequiresApi(Build.VERSION_CODES.N)
                override fun createFromParcel(source: Parcel): ChipGroupMultiSavedState = ChipGroupMultiSavedState(source, null)
                override fun newArray(size: Int): Array<ChipGroupMultiSavedState?> = arrayOfNulls(size)
            }
    }

}
