/*
 * CardSavedState carries a Card's background-state ordinal and its click-animation flag on top of
 * View's base saved state. writeToParcel appends the ordinal and then the flag, written as 1 or 0,
 * after the superclass data, and both parcel constructors read them back in that order. CREATOR
 * routes both createFromParcel variants through the class-loader constructor.
 */
package ru.telvolin.design

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.annotation.RequiresApi

/**
 * Purpose of this class is to save and recover [Card] state on rotation or go to background
 * We place state values, and then recover them
 */
class CardSavedState : View.BaseSavedState {
    /**
     * The default of 0 corresponds to WHITE's ordinal; Card maps the value back through
     * valueOf(Int), which falls back to WHITE.
     */
    var backgroundState: Int = 0
    var animationOnClickEnabled = true

    constructor(source: Parcel) : super(source) {
        backgroundState = source.readInt()
        // Any stored value other than 1 reads back as false.
        animationOnClickEnabled = source.readInt() == 1
    }

    @RequiresApi(Build.VERSION_CODES.O)
    constructor(source: Parcel, loader: ClassLoader?) : super(
        source,
        loader
    ) {
        backgroundState = source.readInt()
        animationOnClickEnabled = source.readInt() == 1
    }

    constructor(superState: Parcelable?) : super(superState)

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeInt(backgroundState)
        out.writeInt(if (animationOnClickEnabled) 1 else 0)
    }

    companion object {
        /**
         * CREATOR carries the API 26 requirement because both of its methods use the two-argument
         * constructor; the variant without a loader passes null.
         */
        @RequiresApi(Build.VERSION_CODES.O)
        @JvmField
        val CREATOR: Parcelable.ClassLoaderCreator<CardSavedState> =
            object : Parcelable.ClassLoaderCreator<CardSavedState> {
                override fun createFromParcel(
                    source: Parcel,
                    loader: ClassLoader
                ): CardSavedState {
                    return CardSavedState(source, loader)
                }

                override fun createFromParcel(source: Parcel): CardSavedState {
                    return CardSavedState(source, null)
                }

                override fun newArray(size: Int): Array<CardSavedState?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
