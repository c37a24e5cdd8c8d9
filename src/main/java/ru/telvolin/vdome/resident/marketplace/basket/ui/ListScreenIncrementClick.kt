/*
 * Click handler bound to one list item: each call passes that item's id to the increment callback,
 * then returns Unit.
 */
package ru.telvolin.vdome.resident.marketplace.basket.ui

internal class ListScreenIncrementClick(
    private val onIncrementItemCountClick: (String) -> Unit,
    private val item: UiState.HasItems.Item
) : Function0<Any?> {
    override operator fun invoke(): Any? {
        onIncrementItemCountClick(item.id)
        return Unit
    }
}
