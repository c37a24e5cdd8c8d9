/*
 * Holds title, subtitle, counter and action texts, a margin flag and two int codes across view
 * state saving, stored in a Parcel after the superclass view state. writeToParcel and both Parcel
 * constructors must list the seven fields in the same order, and CREATOR routes every restore
 * through the loader-taking constructor.
 */
package ru.telvolin.design

import android.os.Parcel
import android.os.Parcelable
import android.view.View

class TitleSavedState : View.BaseSavedState {

    var title = ""
    var subtitle = ""
    var useDefaultMargin = true
    var counterText = ""
    var actionText = ""
    var titleStyle = 0
    var counterType = 0

    constructor(superState: Parcelable?) : super(superState)

    @Suppress("DEPRECATION")
    constructor(source: Parcel) : super(source) {
        title = source.readString() ?: ""
        titleStyle = source.readInt()
        subtitle = source.readString() ?: ""
        useDefaultMargin = source.readByte().toInt() != 0
        counterText = source.readString() ?: ""
        counterType = source.readInt()
        actionText = source.readString() ?: ""
    }

    /**
     * Reads in writeToParcel's order: title string, style int, subtitle string, margin byte,
     * counter string, counter type int, action string; swapping any two shifts every later value.
     */
    constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
        title = source.readString() ?: ""
        titleStyle = source.readInt()
        subtitle = source.readString() ?: ""
        // A nonzero byte means true; writeToParcel writes 1 or 0.
        useDefaultMargin = source.readByte().toInt() != 0
        counterText = source.readString() ?: ""
        counterType = source.readInt()
        actionText = source.readString() ?: ""
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeString(title)
        out.writeInt(titleStyle)
        out.writeString(subtitle)
        out.writeByte(if (useDefaultMargin) 1 else 0)
        out.writeString(counterText)
        out.writeInt(counterType)
        out.writeString(actionText)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.ClassLoaderCreator<TitleSavedState> = object : Parcelable.ClassLoaderCreator<TitleSavedState> {
            override fun createFromParcel(source: Parcel, loader: ClassLoader): TitleSavedState {
                return TitleSavedState(source, loader)
            }

            override fun createFromParcel(source: Parcel): TitleSavedState {
                return TitleSavedState(source, null)
            }

            override fun newArray(size: Int): Array<TitleSavedState?> {
                return arrayOfNulls(size)
            }
        }
    }

}
