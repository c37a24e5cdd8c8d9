/*
 * Carries a toolbar's opacity, background, label, title, menu, header and profile settings across
 * view state saving, written after the superclass view state. Sixteen fields go out in
 * writeToParcel and come back in both Parcel constructors in one fixed order. Booleans travel as
 * bytes, and null strings are restored as empty. CREATOR sends every restore, with or without a
 * class loader, through the loader-taking constructor.
 */
package ru.telvolin.design

import android.os.Parcel
import android.os.Parcelable
import android.view.View

/**
 * Представление сохранённого состояния [Toolbar].
 * Используется для корректного сохранения элементов при изменении конфигурации.
 */
class ToolbarSavedState: View.BaseSavedState {

    var alpha = 255
    var backgroundId = 0
    var searchViewState = 0
    var rightLabelEnabled = true
    var leftLabelEnabled = true
    var backIconEnabled = true
    var rightLabel = ""
    var leftLabel = ""
    var subtitle = ""
    var title = ""
    var titlePositionState = 0
    var menuId = 0
    var headerState: Int = 0
    var profileName = ""
    var profilePhone = ""
    var toolbarBigTitleState: Int = 0

    /**
     * Used when saving; every field keeps its default until the owner assigns it.
     */
    constructor(superState: Parcelable): super(superState)

    @Suppress("DEPRECATION")
    constructor(source: Parcel): super(source) {
        alpha = source.readInt()
        backgroundId = source.readInt()
        searchViewState = source.readInt()
        rightLabelEnabled = source.readByte().toInt() != 0
        leftLabelEnabled = source.readByte().toInt() != 0
        backIconEnabled = source.readByte().toInt() != 0
        rightLabel = source.readString() ?: ""
        leftLabel = source.readString() ?: ""
        subtitle = source.readString() ?: ""
        title = source.readString() ?: ""
        titlePositionState = source.readInt()
        menuId = source.readInt()
        headerState = source.readInt()
        profileName = source.readString() ?: ""
        profilePhone = source.readString() ?: ""
        toolbarBigTitleState = source.readInt()
    }

    /**
     * Reads in writeToParcel's order: three ints, three flag bytes, four strings, three ints, two
     * strings, one int; a new field must go at the same spot on both sides.
     */
    constructor(source: Parcel, loader: ClassLoader?): super(source, loader) {
        alpha = source.readInt()
        backgroundId = source.readInt()
        searchViewState = source.readInt()
        // Any nonzero byte reads as true, matching the 1 or 0 written.
        rightLabelEnabled = source.readByte().toInt() != 0
        leftLabelEnabled = source.readByte().toInt() != 0
        backIconEnabled = source.readByte().toInt() != 0
        // A null string comes back as empty, so string fields are never null after restore.
        rightLabel = source.readString() ?: ""
        leftLabel = source.readString() ?: ""
        subtitle = source.readString() ?: ""
        title = source.readString() ?: ""
        titlePositionState = source.readInt()
        menuId = source.readInt()
        headerState = source.readInt()
        profileName = source.readString() ?: ""
        profilePhone = source.readString() ?: ""
        toolbarBigTitleState = source.readInt()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Superclass state goes first because the constructors pass the parcel to super before
        // reading these fields.
        super.writeToParcel(out, flags)
        out.writeInt(alpha)
        out.writeInt(backgroundId)
        out.writeInt(searchViewState)
        out.writeByte(if (rightLabelEnabled) 1.toByte() else 0.toByte())
        out.writeByte(if (leftLabelEnabled) 1.toByte() else 0.toByte())
        out.writeByte(if (backIconEnabled) 1.toByte() else 0.toByte())
        out.writeString(rightLabel)
        out.writeString(leftLabel)
        out.writeString(subtitle)
        out.writeString(title)
        out.writeInt(titlePositionState)
        out.writeInt(menuId)
        out.writeInt(headerState)
        out.writeString(profileName)
        out.writeString(profilePhone)
        out.writeInt(toolbarBigTitleState)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.ClassLoaderCreator<ToolbarSavedState>
                = object : Parcelable.ClassLoaderCreator<ToolbarSavedState> {

            override fun createFromParcel(source: Parcel,
                                          loader: ClassLoader) = ToolbarSavedState(source, loader)

            // Without a loader, the same constructor runs with null, so both paths read
            // identically.
            override fun createFromParcel(source: Parcel) = ToolbarSavedState(source, null)

            override fun newArray(size: Int) = arrayOfNulls<ToolbarSavedState>(size)
        }
    }
}
