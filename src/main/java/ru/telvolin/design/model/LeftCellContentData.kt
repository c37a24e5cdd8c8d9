package ru.telvolin.design.model

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import ru.telvolin.design.enum_.CellLeftContentType
import ru.telvolin.design.enums.AvatarGender
import ru.telvolin.design.enums.AvatarSize

/**
 * Left content of a modal list cell; null fields leave the cell's value as it is.
 */
public data class LeftCellContentData(
    val leftContentType: CellLeftContentType = CellLeftContentType.EMPTY,
    @DrawableRes
    val leftDrawable: Int? = null,
    @ColorInt
    val leftIconCustomBackground: Int? = null,
    val avatarSize: AvatarSize? = null,
    @ColorInt
    val avatarBackground: Int? = null,
    val avatarGender: AvatarGender? = null,
    val avatarText: String? = null,
    val avatarPlaceholder: Drawable? = null
) {
    /** An icon cell: [contentType] with the drawable [iconResId]. */
    public constructor(contentType: CellLeftContentType, @DrawableRes iconResId: Int?) :
        this(leftContentType = contentType, leftDrawable = iconResId)
}
