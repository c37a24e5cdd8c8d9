package ru.telvolin.vdome.resident.marketplace.model

/**
 * Корзина
 * @property items пара: ключ - id элемента, значение - количество
 */
data class Basket(
    val items: Map<String, Int>,
) {
    companion object {
        /**
         * This is one shared instance with no entries. Because Basket is a data class, any basket
         * with an empty map equals it.
         */
        val empty = Basket(emptyMap())
    }
}
