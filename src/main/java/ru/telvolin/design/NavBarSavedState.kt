/*
 * Carries a navigation bar's display settings (texts, visibility flags, resource ids, integer
 * states and a background type) through view state saving as a Parcelable. writeToParcel writes
 * the base state and then every field in a fixed order, and the Parcel constructors read them back
 * in that same order. Adding, removing or reordering a field must therefore be done the same way
 * in all three places. Restoring goes through CREATOR, which always builds the state with the
 * constructor that takes a loader.
 */
package ru.telvolin.design

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import ru.telvolin.design.enums.NavBarBackgroundType

/**
 * Сохранение состояний у NavBar
 */
class NavBarSavedState : View.BaseSavedState {
    /**
     * These defaults hold only for a state built from a superState; a state read from a Parcel
     * overwrites every field.
     */
    var alpha: Int = 255
    var backgroundId: Int = 0
    var searchViewState: Int = 0
    var menuId: Int = 0
    var rightLabel: String = ""
    var leftLabel: String = ""
    var subtitle: String = ""
    var title: String = ""
    var titlePositionState: Int = 0
    var rightLabelEnabled: Boolean = true
    var leftLabelEnabled: Boolean = true
    var backIconEnabled: Boolean = true
    var headerState: Int = 0
    var profileName: String = ""
    var profilePhone: String = ""
    var bigTitleState: Int = 0
    var backgroundType: NavBarBackgroundType = NavBarBackgroundType.NEUTRAL

    constructor(superState: Parcelable?) : super(superState)

    /**
     * Reads in exactly the sequence writeToParcel writes: three ints, three flag bytes, four
     * strings, three ints, two strings, one int, then the background ordinal. A mismatch would
     * shift every later value.
     */
    constructor(source: Parcel) : super(source) {
        alpha = source.readInt()
        backgroundId = source.readInt()
        searchViewState = source.readInt()
        // Any nonzero byte reads as true, which matches the 1 or 0 written for each flag.
        rightLabelEnabled = source.readByte() != 0.toByte()
        leftLabelEnabled = source.readByte() != 0.toByte()
        backIconEnabled = source.readByte() != 0.toByte()
        // A null string in the Parcel comes back as an empty string, so these fields are never
        // null after reading.
        rightLabel = source.readString() ?: ""
        leftLabel = source.readString() ?: ""
        subtitle = source.readString() ?: ""
        title = source.readString() ?: ""
        titlePositionState = source.readInt()
        menuId = source.readInt()
        headerState = source.readInt()
        profileName = source.readString() ?: ""
        profilePhone = source.readString() ?: ""
        bigTitleState = source.readInt()
        // The background type travels as its ordinal, so reordering the NavBarBackgroundType
        // entries changes which value an older Parcel restores to.
        backgroundType = NavBarBackgroundType.valueOf(source.readInt())
    }

    /**
     * Uses the same read sequence as the one-argument constructor; the loader goes only to the
     * base class for reading superState.
     */
    constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
        alpha = source.readInt()
        backgroundId = source.readInt()
        searchViewState = source.readInt()
        rightLabelEnabled = source.readByte() != 0.toByte()
        leftLabelEnabled = source.readByte() != 0.toByte()
        backIconEnabled = source.readByte() != 0.toByte()
        rightLabel = source.readString() ?: ""
        leftLabel = source.readString() ?: ""
        subtitle = source.readString() ?: ""
        title = source.readString() ?: ""
        titlePositionState = source.readInt()
        menuId = source.readInt()
        headerState = source.readInt()
        profileName = source.readString() ?: ""
        profilePhone = source.readString() ?: ""
        bigTitleState = source.readInt()
        backgroundType = NavBarBackgroundType.valueOf(source.readInt())
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeInt(alpha)
        out.writeInt(backgroundId)
        out.writeInt(searchViewState)
        out.writeByte((if (rightLabelEnabled) 1 else 0).toByte())
        out.writeByte((if (leftLabelEnabled) 1 else 0).toByte())
        out.writeByte((if (backIconEnabled) 1 else 0).toByte())
        out.writeString(rightLabel)
        out.writeString(leftLabel)
        out.writeString(subtitle)
        out.writeString(title)
        out.writeInt(titlePositionState)
        out.writeInt(menuId)
        out.writeInt(headerState)
        out.writeString(profileName)
        out.writeString(profilePhone)
        out.writeInt(bigTitleState)
        // Written as the ordinal rather than the name; this must match the int read at the end of
        // both constructors.
        out.writeInt(backgroundType.ordinal)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.ClassLoaderCreator<NavBarSavedState> {
            override fun createFromParcel(
                source: Parcel,
                loader: ClassLoader
            ) = NavBarSavedState(source, loader)

            // Passes a null loader so that both creation paths share one constructor.
            override fun createFromParcel(source: Parcel) = NavBarSavedState(source, null)

            override fun newArray(size: Int) = arrayOfNulls<NavBarSavedState?>(size)
        }
    }
}
