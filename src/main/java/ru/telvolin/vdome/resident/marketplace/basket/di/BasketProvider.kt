/*
 * Public surface of the basket feature, exposed as a FeatureProvider. It offers five interactors,
 * and Dagger implements each getter from the bindings in BasketModule. SetBasket and
 * GetBasketItems are bound there but not exposed here.
 */
package ru.telvolin.vdome.resident.marketplace.basket.di

import ru.telvolin.vdome.core.di.FeatureProvider
import ru.telvolin.vdome.resident.marketplace.basket.interactor.AddItem
import ru.telvolin.vdome.resident.marketplace.basket.interactor.BuildBasketRoute
import ru.telvolin.vdome.resident.marketplace.basket.interactor.DeleteBasket
import ru.telvolin.vdome.resident.marketplace.basket.interactor.GetBasket
import ru.telvolin.vdome.resident.marketplace.basket.interactor.SubtractItem

interface BasketProvider : FeatureProvider {
    val getBasket: GetBasket
    val addItem: AddItem
    val subtractItem: SubtractItem
    val deleteBasket: DeleteBasket
    val buildBasketRoute: BuildBasketRoute
}
