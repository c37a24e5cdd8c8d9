/*
 * Warnings about deleting the whole basket or one item by id.
 */
package ru.telvolin.vdome.resident.marketplace.basket.ui

sealed class Warning {
    object DeleteBasket : Warning()
    data class DeleteItem(val id: String) : Warning()
}
