/*
 * Declares a suspending operation that clears the basket, taking no arguments.
 */
package ru.telvolin.vdome.resident.marketplace.basket.interactor

interface DeleteBasket {

    suspend operator fun invoke()

}
