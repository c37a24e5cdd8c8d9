package ru.telvolin.vdome.resident.marketplace.model

/**
 * Заказ на покупку товаров
 * @property id уникальный идентификатор для backend
 * @property orderNumber номер заказа
 * @property address адрес покупателя
 * @property totalAmount всего товаров
 * @property sum сумма чека
 * @property comment комментарий к заказу
 * @property createdAtMillis дата создания заказа
 */
class OrderSummary(
    val id: String,
    val orderNumber: String,
    val address: String,
    val totalAmount: Int,
    val sum: Item.Price,
    val comment: String,
    val createdAtMillis: Long,
)
