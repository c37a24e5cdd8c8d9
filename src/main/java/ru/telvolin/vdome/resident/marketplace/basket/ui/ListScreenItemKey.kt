package ru.telvolin.vdome.resident.marketplace.basket.ui

// Maps a list index to the key of the item at that position.
class ListScreenItemKey(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    /**
     * Throws IndexOutOfBoundsException unless index is in 0 until items.size.
     */
    override operator fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
