/*
 * Models the rows of a selection modal as checkable items or as section headers that carry only a
 * title.
 */
package ru.telvolin.design.model

public sealed class ModalSelection {
    /**
     * isChecked has no default, so each item must state whether it is selected.
     */
    public data class Item(
        var title: String = "",
        var subtitle: String = "",
        var titlesInvertedMode: Boolean = false,
        val leftCellContentData: LeftCellContentData? = null,
        var isChecked: Boolean
    ) : ModalSelection()

    public data class Section(val title: String) : ModalSelection()
}
