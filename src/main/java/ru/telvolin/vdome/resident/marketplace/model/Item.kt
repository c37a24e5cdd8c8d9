package ru.telvolin.vdome.resident.marketplace.model

import android.net.Uri

/**
 * Элемент каталога, экземпляр товара
 * @property id номер лота/УИД
 * @property vendorId id поставщика
 * @property name название
 * @property description описание
 * @property images список изображений
 * @property price стоимость
 */
data class Item(
    val id: String,
    val vendorId: String?,
    val name: String,
    val description: String,
    val images: List<Uri>,
    val price: Price,
) : CatalogEntry() {

    /**
     * Цена товара с уточнением
     * @property value стоимость
     * @property condition условие стоимости. Например "от 1234"
     */
    data class Price(
        val value: Double,
        val condition: Condition,
    ) {
        /**
         * Условие цены
         */
        sealed class Condition {
            /**
             * Фиксированная цена
             * "1234"
             */
            object Equals : Condition()

            /**
             * Наименьшая цена
             * "от 1234"
             */
            object StartFrom : Condition()
        }
    }
}
