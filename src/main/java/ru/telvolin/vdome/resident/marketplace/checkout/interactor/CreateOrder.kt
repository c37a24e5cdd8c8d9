package ru.telvolin.vdome.resident.marketplace.checkout.interactor

import ru.telvolin.vdome.resident.marketplace.model.Basket

interface CreateOrder {

    /**
     * Returns nothing, so normal completion is the only sign of success.
     */
    suspend operator fun invoke(
        basket: Basket,   // итог корзины: товар -> кол-во
        address: String,  // адрес доставки
        comment: String?, // необязательный комментарий к заказу
    )
}
