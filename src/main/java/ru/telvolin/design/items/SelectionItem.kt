/*
 * Holds the mutable state of a checkable entry: title, subtitle, an optional image or image id,
 * and which of title or subtitle comes first.
 */
package ru.telvolin.design.items

import android.graphics.drawable.Drawable

data class SelectionItem(
    var title: String = "",
    var subtitle: String = "",
    var titlePosition: TitleState = TitleState.TITLE_TOP,
    var image: Drawable?,
    var imageId: Int = -1,
    var isChecked: Boolean
) {
    enum class TitleState {
        SUBTITLE_TOP, TITLE_TOP;

        companion object {

            /**
             * Maps an ordinal back to its constant; any other value, such as 5 or -1, falls back
             * to TITLE_TOP.
             */
            fun valueOf(value: Int): TitleState {
                return when (value) {
                    SUBTITLE_TOP.ordinal -> SUBTITLE_TOP
                    TITLE_TOP.ordinal -> TITLE_TOP
                    else -> TITLE_TOP
                }
            }
        }
    }
}
