package ru.telvolin.vdome.resident.marketplace.model

/**
 * Заказ на покупку товаров
 * @property id уникальный идентификатор для backend
 * @property orderNumber видимый номер заказа для пользователя
 * @property createdAtMillis дата создания заказа
 * @property items все товары из заказа
 * @property basket корзина на момент создания заказа
 * @property total полная стоимость заказа
 * @property phone номер телефона покупателя
 * @property address адрес покупателя
 * @property comment комментарий к заказу
 */
data class Order(
    val id: String,
    val orderNumber: String,
    val createdAtMillis: Long,
    val items: List<Item>,
    val basket: Basket,
    val total: Item.Price,
    val phone: String,
    val address: String,
    val comment: String?,
)
