/*
 * Holds one action row for a modal: title and subtitle text with colour resource ids, an inversion
 * flag and optional left-cell content.
 */
package ru.telvolin.design.model

import androidx.annotation.ColorRes
import ru.telvolin.design.modalselect.R

public data class ModalActionItem(
    var title: String = "",
    @ColorRes
    var titleColor: Int = R.color.text_primary,
    var subtitle: String = "",
    @ColorRes
    var subtitleColor: Int = R.color.text_secondary,
    var titlesInvertedMode: Boolean = false,
    val leftCellContentData: LeftCellContentData? = null
)
