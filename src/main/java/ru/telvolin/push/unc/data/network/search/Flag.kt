package ru.telvolin.push.unc.data.network.search

/**
 * Тип фильтрации
 */
enum class Flag {
    /**
     * Признак прочитанности
     */
    read,

    /**
     * Признак удалённости
     */
    deleted,

    /**
     * Признак открытости
     */
    open
}
