package com.zentarix.sdk.network.service

/**
 * Уровень логирования трафика на уровне http
 */
public enum class HttpLogLevel {
    /**
     * Each level logs everything the one before it does, plus more.
     */
    NONE, //логгирование отключено
    BASIC, //логируются только URL, метод и код ответа
    HEADERS, //логируются URL с методом, заголовки запроса и ответа, код ответа
    BODY, //логируются URL с методом, заголовки и тело запроса и ответа, код ответа
}
