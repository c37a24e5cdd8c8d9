/*
 * Carries an edit text's view state through save and restore by writing sixteen fields into a
 * Parcel after the superclass state. writeToParcel and both Parcel constructors must keep the same
 * field order and types, because Parcel reads are positional. Booleans travel as single bytes, and
 * strings that read back as null become empty. CREATOR sends both of its parcel overloads to the
 * class-loader constructor.
 */
package ru.telvolin.design

import android.os.Parcel
import android.os.Parcelable
import android.view.View

/**
 * Saved state of an edit text view.
 *
 * @suppress
 */
@Deprecated(
    "Используйте InputSavedState",
    ReplaceWith("InputSavedState", "ru.telvolin.design.InputSavedState")
)
class EditTextSavedState : View.BaseSavedState {
    var bottomLabelText = ""
    var text = ""
    var multiline = false
    var minLines = 1
    var hint = ""
    var topLabelText: String = ""
    var copyIconIfDisabled: Boolean = true
    var enabled: Boolean = false
    var inputType: Int = 0
    var cursorPosition: Int = 0
    var inputStyle: Int = 0
    var moneySymbol = ""
    var actionType: Int = 0
    var backgroundType: Int = 0
    var state: Int = 0
    var optionalLabelText: String = ""

    /**
     * Used when saving: it wraps the parent view's state, and every field keeps its declared
     * default until the view sets it.
     */
    constructor(superState: Parcelable?) : super(superState)

    /**
     * Reads in exactly the order writeToParcel writes. Any nonzero byte restores as true, and a
     * null string restores as "".
     */
    constructor(source: Parcel) : super(source) {
        bottomLabelText = source.readString() ?: ""
        text = source.readString() ?: ""
        multiline = source.readByte() != 0.toByte()
        minLines = source.readInt()
        hint = source.readString() ?: ""
        topLabelText = source.readString() ?: ""
        copyIconIfDisabled = source.readByte() != 0.toByte()
        enabled = source.readByte() != 0.toByte()
        inputType = source.readInt()
        cursorPosition = source.readInt()
        inputStyle = source.readInt()
        moneySymbol = source.readString() ?: ""
        actionType = source.readInt()
        backgroundType = source.readInt()
        state = source.readInt()
        optionalLabelText = source.readString() ?: ""
    }

    /**
     * Performs the same reads as the one-argument constructor, but hands the loader to the base
     * state so that state can be rebuilt with it.
     */
    constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
        bottomLabelText = source.readString() ?: ""
        text = source.readString() ?: ""
        multiline = source.readByte() != 0.toByte()
        minLines = source.readInt()
        hint = source.readString() ?: ""
        topLabelText = source.readString() ?: ""
        copyIconIfDisabled = source.readByte() != 0.toByte()
        enabled = source.readByte() != 0.toByte()
        inputType = source.readInt()
        cursorPosition = source.readInt()
        inputStyle = source.readInt()
        moneySymbol = source.readString() ?: ""
        actionType = source.readInt()
        backgroundType = source.readInt()
        state = source.readInt()
        optionalLabelText = source.readString() ?: ""
    }

    /**
     * Superclass state goes first, then the fields. Adding a field means inserting it at the same
     * position in writeToParcel and in both constructors.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeString(bottomLabelText)
        out.writeString(text)
        // Each boolean is written as 1 or 0, which the constructors read back with a nonzero
        // check.
        out.writeByte(if (multiline) 1.toByte() else 0.toByte())
        out.writeInt(minLines)
        out.writeString(hint)
        out.writeString(topLabelText)
        out.writeByte(if (copyIconIfDisabled) 1.toByte() else 0.toByte())
        out.writeByte(if (enabled) 1.toByte() else 0.toByte())
        out.writeInt(inputType)
        out.writeInt(cursorPosition)
        out.writeInt(inputStyle)
        out.writeString(moneySymbol)
        out.writeInt(actionType)
        out.writeInt(backgroundType)
        out.writeInt(state)
        out.writeString(optionalLabelText)
    }

    companion object {
        /**
         * Exposes CREATOR as a static field, which is how Android locates a Parcelable's creator.
         */
        @JvmField
        val CREATOR = object : Parcelable.ClassLoaderCreator<EditTextSavedState> {
            override fun createFromParcel(source: Parcel, loader: ClassLoader): EditTextSavedState {
                return EditTextSavedState(source, loader)
            }

            override fun createFromParcel(source: Parcel): EditTextSavedState {
                // Passes null as the loader to the base state.
                return EditTextSavedState(source, null)
            }

            override fun newArray(size: Int): Array<EditTextSavedState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
