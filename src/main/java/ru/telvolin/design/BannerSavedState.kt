package ru.telvolin.design

import android.os.Parcel
import android.os.Parcelable
import android.view.View

/**
 * Restoring [Banner]'s saved state.
 * Contains information about [Banner]'s previous state.
 *
 * @see View.onSaveInstanceState
 * @see View.onRestoreInstanceState
 */
class BannerSavedState : View.BaseSavedState {

    /**
     * Header text.
     */
    var title: String = ""

    /**
     * Special text with ellipsize handling.
     */
    var ellipsizeText: String = ""

    /**
     * Main text.
     */
    var text: String = ""

    /**
     * Text of the positive button.
     */
    var positiveButtonText: String = ""

    /**
     * Text of the negative button.
     */
    var negativeButtonText: String = ""

    /**
     * Banner type.
     */
    var type: Int = 0

    /**
     * Buttons of the Banner.
     */
    var buttons: Int = 0

    /**
     * Is banner compact or no.
     */
    var isCompactView: Boolean = false

    /**
     * Icon id in resources.
     */
    var infoIcon: Int = 0

    /**
     * Called to restore the saved state.
     *
     * @param source
     * @param loader The ClassLoader of the application.
     */
    constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
        // Read order must match writeToParcel exactly: title, text, ellipsizeText, positive,
        // negative, then type, buttons, compact flag, infoIcon. It differs from the property
        // declaration order. A null string is restored as empty.
        this.title = source.readString() ?: ""
        this.text = source.readString() ?: ""
        this.ellipsizeText = source.readString() ?: ""
        this.positiveButtonText = source.readString() ?: ""
        this.negativeButtonText = source.readString() ?: ""

        this.type = source.readInt()
        this.buttons = source.readInt()
        // The boolean is stored as one byte. Any non-zero value reads as true.
        this.isCompactView = source.readByte() != 0.toByte()
        this.infoIcon = source.readInt()
    }

    /**
     * Called to restore the saved state.
     *
     * @param source
     */
    constructor(source: Parcel) : super(source) {
        // Same fields in the same order as the loader constructor, for parcels read without a
        // ClassLoader.
        this.title = source.readString() ?: ""
        this.text = source.readString() ?: ""
        this.ellipsizeText = source.readString() ?: ""
        this.positiveButtonText = source.readString() ?: ""
        this.negativeButtonText = source.readString() ?: ""

        this.type = source.readInt()
        this.buttons = source.readInt()
        this.isCompactView = source.readByte() != 0.toByte()
        this.infoIcon = source.readInt()
    }

    /**
     * Called to save the state.
     *
     * @param superState
     */
    constructor(superState: Parcelable?) : super(superState)

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Superclass state is written first because both reading constructors consume it via super
        // before these fields.
        super.writeToParcel(out, flags)

        out.writeString(title)
        out.writeString(text)
        out.writeString(ellipsizeText)
        out.writeString(positiveButtonText)
        out.writeString(negativeButtonText)

        out.writeInt(type)
        out.writeInt(buttons)
        out.writeByte(if (isCompactView) 1 else 0)
        out.writeInt(infoIcon)
    }

    /**
     * Creates [BannerSavedState] instances from a Parcel.
     *
     * @see android.os.Parcelable
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.ClassLoaderCreator<BannerSavedState> = object : Parcelable.ClassLoaderCreator<BannerSavedState> {

            /**
             * Creates a new instance from the given Parcel.
             *
             * @param source
             * @return Banner saved state
             */
            override fun createFromParcel(source: Parcel): BannerSavedState {
                // Without a loader, null is passed and the superclass reads its state with a null
                // ClassLoader.
                return BannerSavedState(source, null)
            }

            /**
             * Creates a new instance from the given Parcel.
             *
             * @param source
             * @param loader
             * @return Banner saved state
             */
            override fun createFromParcel(source: Parcel, loader: ClassLoader): BannerSavedState {
                return BannerSavedState(source, loader)
            }

            /**
             * Creates a new array of [BannerSavedState].
             *
             * @param size
             * @return Array of [BannerSavedState]
             */
            override fun newArray(size: Int): Array<BannerSavedState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
