package ru.telvolin.vdome.resident.marketplace.model

/**
 * Запись в каталоге.
 * Закрытый класс.
 */
sealed class CatalogEntry
