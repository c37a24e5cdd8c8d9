/*
 * Carries four animation resource ints for enter, exit, popEnter and popExit, and makes them
 * Parcelable. writeToParcel writes the four ints in that order, and the nested Creator, exposed as
 * the static CREATOR field, reads them back in the same order.
 */
package ru.telvolin.support_chat.publicapi

import android.os.Parcel
import android.os.Parcelable

/**
 * Конфигурация анимации перехода.
 */
public class TransitionAnimationConfig internal constructor(
    public val enter: Int,
    public val exit: Int,
    public val popEnter: Int,
    public val popExit: Int,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(enter)
        dest.writeInt(exit)
        dest.writeInt(popEnter)
        dest.writeInt(popExit)
    }

    public class Creator : Parcelable.Creator<TransitionAnimationConfig> {
        override fun createFromParcel(parcel: Parcel): TransitionAnimationConfig {
            // The arguments are evaluated left to right, so the reads follow the write order in
            // writeToParcel. Reordering either side swaps the animations.
            return TransitionAnimationConfig(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<TransitionAnimationConfig?> {
            return arrayOfNulls(size)
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<TransitionAnimationConfig> = Creator()
    }
}
