package ru.telvolin.vdome.resident.marketplace.checkout.interactor

import javax.inject.Inject

import ru.telvolin.vdome.resident.marketplace.basket.interactor.DeleteBasket
import ru.telvolin.vdome.resident.marketplace.checkout.repository.OrderRepository
import ru.telvolin.vdome.resident.marketplace.model.Basket

class CreateOrderImpl @Inject constructor(
    // репозиторий заказов — создаёт заказ
    private val orderRepository: OrderRepository,

    // use case очистки корзины — после отправки заказа корзина обнуляется
    private val deleteBasket: DeleteBasket,
) : CreateOrder {

    override suspend operator fun invoke(
        basket: Basket,
        address: String,
        comment: String?,
    ) {
        // If this throws, the exception escapes before deleteBasket runs, so the basket stays
        // intact for a retry; swapping the two calls would empty it on failure.
        orderRepository.createOrder(
            basket = basket,
            address = address,
            comment = comment,
        )
        // Корзина очищается только после успешного создания заказа.
        deleteBasket()
    }
}
