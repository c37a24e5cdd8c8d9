/*
 * Saves a calendar's selected dates, selection mode, inactive-day option and year and day limits
 * on top of the superclass view state. Values are written to the parcel in one fixed order, and
 * both parcel constructors read them back in exactly that order. Any added field must therefore go
 * into all three places at the same position. The three enum fields travel as their ordinals and
 * are turned back through each enum's valueOf(Int).
 */
package ru.telvolin.design

import android.os.Parcel
import android.os.Parcelable
import android.view.View

import ru.telvolin.design.option.InactiveDays
import ru.telvolin.design.option.PeriodInfo
import ru.telvolin.design.option.SelectionVariant

internal class CalendarSavedState : View.BaseSavedState {

    /**
     * Выбранная дата начала.
     */
    var from = -1L

    /**
     * Выбранная дата окончания.
     */
    var to = -1L

    /**
     * Метка выбора начала и окончания периода.
     */
    var periodInfo = PeriodInfo.START_AND_END

    /**
     * Тип календаря (полноценный / только месяца)
     */
    var selectionVariant = SelectionVariant.DATE

    /**
     * Отображение/скрытие неактивных дат
     */
    var inactiveDays = InactiveDays.NO

    /**
     * Минимальный год
     */
    var minYear: Int = 1900

    /**
     * Максимальный год
     */
    var maxYear: Int = 2100

    /**
     * Минимальный день в милилисекундах
     */
    var minDay: Long = -1L

    /**
     * Максимальный день в милилисекундах
     */
    var maxDay: Long = -1L

    /**
     * Used when saving. The fields keep the defaults above until the caller assigns them.
     */
    constructor(state: Parcelable?) : super(state)

    constructor(parcel: Parcel) : super(parcel) {
        from = parcel.readLong()
        to = parcel.readLong()
        periodInfo = PeriodInfo.valueOf(parcel.readInt())
        selectionVariant = SelectionVariant.valueOf(parcel.readInt())
        inactiveDays = InactiveDays.valueOf(parcel.readInt())
        minYear = parcel.readInt()
        maxYear = parcel.readInt()
        minDay = parcel.readLong()
        maxDay = parcel.readLong()
    }

    /**
     * Uses the same read sequence as the constructor above; only the class loader passed to the
     * superclass differs.
     */
    constructor(parcel: Parcel, loader: ClassLoader?) : super(parcel, loader) {
        from = parcel.readLong()
        to = parcel.readLong()
        periodInfo = PeriodInfo.valueOf(parcel.readInt())
        selectionVariant = SelectionVariant.valueOf(parcel.readInt())
        inactiveDays = InactiveDays.valueOf(parcel.readInt())
        minYear = parcel.readInt()
        maxYear = parcel.readInt()
        minDay = parcel.readLong()
        maxDay = parcel.readLong()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The superclass state is written first because both parcel constructors read it through
        // super before reading the fields.
        super.writeToParcel(out, flags)
        out.run {
            writeLong(from)
            writeLong(to)
            // Ordinals follow declaration order, so reordering an enum's constants changes what
            // previously saved values restore to.
            writeInt(periodInfo.ordinal)
            writeInt(selectionVariant.ordinal)
            writeInt(inactiveDays.ordinal)
            writeInt(minYear)
            writeInt(maxYear)
            writeLong(minDay)
            writeLong(maxDay)
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.ClassLoaderCreator<CalendarSavedState> {
            // The platform calls this overload when it can supply a class loader; the overload
            // below passes null instead.
            override fun createFromParcel(
                source: Parcel,
                loader: ClassLoader
            ): CalendarSavedState {
                return CalendarSavedState(
                    source,
                    loader
                )
            }

            override fun createFromParcel(source: Parcel): CalendarSavedState {
                return CalendarSavedState(
                    source,
                    null
                )
            }

            override fun newArray(size: Int): Array<CalendarSavedState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
