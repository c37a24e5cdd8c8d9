/*
 * Carries the calendar's selected range, display options and year and day bounds through Android
 * view state saving and restoring by flattening them into a Parcel after the superclass state.
 * writeToParcel and both Parcel constructors must read and write the same nine fields in the same
 * order. CREATOR sends both createFromParcel overloads through the loader constructor.
 */
package ru.telvolin.design.compose

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import ru.telvolin.design.compose.option.InactiveDays
import ru.telvolin.design.compose.option.PeriodInfo
import ru.telvolin.design.compose.option.SelectionVariant

class CalendarSavedState : View.BaseSavedState {
    /**
     * from and to start at -1, the same value as NO_VALUE, which marks a missing date.
     */
    var from: Long = -1L
    var to: Long = -1L
    var periodInfo = PeriodInfo.START_AND_END
    var selectionVariant = SelectionVariant.DATE
    var inactiveDays = InactiveDays.NO
    var minYear: Int = 1900
    var maxYear: Int = 2100
    /**
     * Both stay NO_VALUE until a caller assigns a day in millis.
     */
    var minDay: Long = NO_VALUE
    var maxDay: Long = NO_VALUE

    @Suppress("RedundantVisibilityModifier")
    public constructor(superState: Parcelable?) : super(superState)

    @Suppress("RedundantVisibilityModifier")
    public constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
        // Fields are read in exactly the order writeToParcel writes them, after super has consumed
        // its own state; any change here must be mirrored in writeToParcel and in the other
        // constructor.
        from = source.readLong()
        to = source.readLong()
        // Each enum arrives as the ordinal int that writeToParcel stored and is handed to that
        // enum's valueOf(Int).
        periodInfo = PeriodInfo.valueOf(source.readInt())
        selectionVariant = SelectionVariant.valueOf(source.readInt())
        inactiveDays = InactiveDays.valueOf(source.readInt())
        minYear = source.readInt()
        maxYear = source.readInt()
        minDay = source.readLong()
        maxDay = source.readLong()
    }

    @Suppress("RedundantVisibilityModifier")
    public constructor(source: Parcel) : super(source) {
        from = source.readLong()
        to = source.readLong()
        periodInfo = PeriodInfo.valueOf(source.readInt())
        selectionVariant = SelectionVariant.valueOf(source.readInt())
        inactiveDays = InactiveDays.valueOf(source.readInt())
        minYear = source.readInt()
        maxYear = source.readInt()
        minDay = source.readLong()
        maxDay = source.readLong()
    }

    @Suppress("RedundantVisibilityModifier")
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Superclass state goes first because the Parcel constructors call super before reading
        // these fields.
        super.writeToParcel(out, flags)
        out.writeLong(from)
        out.writeLong(to)
        // Only ordinals are stored, so the written number depends on the order of the enum
        // constants.
        out.writeInt(periodInfo.ordinal)
        out.writeInt(selectionVariant.ordinal)
        out.writeInt(inactiveDays.ordinal)
        out.writeInt(minYear)
        out.writeInt(maxYear)
        out.writeLong(minDay)
        out.writeLong(maxDay)
    }

    companion object {
        @JvmField
        @Suppress("RedundantVisibilityModifier")
        public val CREATOR = object : Parcelable.ClassLoaderCreator<CalendarSavedState> {
            override fun createFromParcel(source: Parcel, loader: ClassLoader): CalendarSavedState {
                return CalendarSavedState(source, loader)
            }

            override fun createFromParcel(source: Parcel): CalendarSavedState {
                // No class loader is supplied on this path, so null is passed to the two-argument
                // constructor.
                return CalendarSavedState(source, null)
            }

            override fun newArray(size: Int): Array<CalendarSavedState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
