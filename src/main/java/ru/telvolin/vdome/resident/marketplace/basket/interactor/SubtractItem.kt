package ru.telvolin.vdome.resident.marketplace.basket.interactor

/**
 * Lowers an item's count by one, the counterpart of AddItem.
 */
interface SubtractItem {

    /**
     * Удаляет один экземпляр [itemId] из корзины.
     *
     * @param itemId Идентификатор товара.
     */
    suspend operator fun invoke(itemId: String)

}
