/*
 * Declares a suspending basket operation keyed by an item id.
 */
package ru.telvolin.vdome.resident.marketplace.basket.interactor

interface AddItem {

    suspend operator fun invoke(itemId: String)

}
