/*
 * Click handler bound to one list item: each call passes that item's id to the item-click
 * callback, then returns Unit.
 */
package ru.telvolin.vdome.resident.marketplace.basket.ui

internal class ListScreenItemClick(
    private val onItemClick: (String) -> Unit,
    private val item: UiState.HasItems.Item
) : Function0<Any?> {
    override operator fun invoke(): Any? {
        onItemClick(item.id)
        return Unit
    }
}
