package ru.telvolin.profile.core.metrica

/**
 * Maps the premium button's sizes (1 small, 2 big) to the mtsProfileButtonSize attribute values
 * (0 small, 1 big).
 */
object ButtonSizeMapper {
    fun values(count: Int): List<Int> = (1..count).toList()

    fun attrValue(size: Int): Int = size - 1
}
