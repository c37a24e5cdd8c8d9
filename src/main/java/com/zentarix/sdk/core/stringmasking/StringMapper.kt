package com.zentarix.sdk.core.stringmasking

/**
 * Преобразование строки (например, маскирование секретов в логах).
 */
fun interface StringMapper {
    fun map(src: String): String
}
