package ru.telvolin.design.model

/**
 * Menu carries both parent and child titles. Simple carries one title.
 */
public sealed class SelectedResult {
    public data class Simple(val title: String):SelectedResult()
    public data class Menu(val parent: String, val child: String):SelectedResult()
}
