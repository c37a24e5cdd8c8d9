/*
 * Describes a chip pick as either one title or a parent title with its selected child title.
 */
package ru.telvolin.design.model

public sealed class SelectedResult {
    public data class Simple(val simpleChipTitle: String):SelectedResult()
    public data class Menu(val parentChipTitle: String, val selectedChipTitle: String):SelectedResult()
}
