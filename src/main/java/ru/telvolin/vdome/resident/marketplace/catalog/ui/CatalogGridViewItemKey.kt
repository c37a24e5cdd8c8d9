/*
 * Maps a grid index to the key that key gives for items[index].
 */
package ru.telvolin.vdome.resident.marketplace.catalog.ui

private class CatalogGridViewItemKey(
    private val key: (Entry) -> Any,
    private val items: List<Entry>,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = key(items[index])
}
