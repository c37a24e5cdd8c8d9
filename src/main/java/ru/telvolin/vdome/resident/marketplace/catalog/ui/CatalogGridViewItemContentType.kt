/*
 * Maps a grid index to the content type of items[index] using contentType.
 */
package ru.telvolin.vdome.resident.marketplace.catalog.ui

private class CatalogGridViewItemContentType(
    private val contentType: (Entry) -> Any,
    private val items: List<Entry>,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = contentType(items[index])
}
