package ru.telvolin.design

import android.os.Parcel
import android.os.Parcelable
import android.view.View

/**
 * Saved state of an [Input]; enums are kept as ordinals.
 *
 * @suppress
 */
class InputSavedState : View.BaseSavedState {
    var bottomLabel = ""
    var text = ""
    var hint = ""
    var topLabel = ""
    var inputType = 0
    var inputSize = 0
    var actionType = 0
    var backgroundType = 0
    var state = 0
    var optionalLabel = ""
    var cursorPosition = 0

    constructor(superState: Parcelable?) : super(superState)

    constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
        bottomLabel = source.readString() ?: ""
        text = source.readString() ?: ""
        hint = source.readString() ?: ""
        topLabel = source.readString() ?: ""
        inputType = source.readInt()
        inputSize = source.readInt()
        actionType = source.readInt()
        backgroundType = source.readInt()
        state = source.readInt()
        optionalLabel = source.readString() ?: ""
        cursorPosition = source.readInt()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeString(bottomLabel)
        out.writeString(text)
        out.writeString(hint)
        out.writeString(topLabel)
        out.writeInt(inputType)
        out.writeInt(inputSize)
        out.writeInt(actionType)
        out.writeInt(backgroundType)
        out.writeInt(state)
        out.writeString(optionalLabel)
        out.writeInt(cursorPosition)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.ClassLoaderCreator<InputSavedState> = object : Parcelable.ClassLoaderCreator<InputSavedState> {
            override fun createFromParcel(source: Parcel, loader: ClassLoader) = InputSavedState(source, loader)
            override fun createFromParcel(source: Parcel) = InputSavedState(source, null)
            override fun newArray(size: Int) = arrayOfNulls<InputSavedState>(size)
        }
    }
}
