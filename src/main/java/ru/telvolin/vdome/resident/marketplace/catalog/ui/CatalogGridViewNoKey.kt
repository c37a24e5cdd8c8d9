/*
 * A key function that returns null for any item it is given.
 */
package ru.telvolin.vdome.resident.marketplace.catalog.ui

private object CatalogGridViewNoKey : Function1<Any, Any?> {
    override fun invoke(item: Any): Any? = null
}
