package ru.telvolin.support_chat.publicapi.interfaces

/**
 * The return type is non-null, so every productId must map to a URL.
 */
interface FaqUrlProvider {

    /**
     * Возвращает url FAQ для переданного продукта
     *
     * @param productId - идентификатор продукта
     *
     * @return - url на нужный FAQ
     */
    fun url(productId: String): String
}
