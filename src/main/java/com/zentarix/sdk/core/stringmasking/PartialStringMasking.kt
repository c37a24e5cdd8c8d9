package com.zentarix.sdk.core.stringmasking

import kotlin.math.min

/**
 * Экземпляр [StringMapper], заменяющий часть строки на указанный в [maskChar] символ.
 *
 * @param maskLastN Количество последних символов которые будут заменены, либо 0 чтобы применить ко всем символам.
 * @param maskChar Символ, на который будет произведена замена
 */
class PartialStringMasking(
    val maskLastN: Int = 0,
    val maskChar: Char = '*',
) : StringMapper {
    override fun map(src: String): String {
        // Zero masks the whole string, and a count above the length is clamped: "abcdef" with 4
        // gives "ab****".
        val length = if (maskLastN == 0) src.length else min(src.length, maskLastN)
        return src.take(src.length - length) + maskChar.toString().repeat(length)
    }
}
