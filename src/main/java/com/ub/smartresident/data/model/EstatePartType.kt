/*
 * Lists estate part kinds, each with a numeric code and a short Russian label prefix.
 */
package com.ub.smartresident.data.model

enum class EstatePartType(val code: Int, val prefix: String) {
    UNKNOWN(0, ""),
    FLAT(1, "Кв"),
    ROOM(2, "Комната"),
    FLOOR(3, "Эт"),
    ENTRANCE(4, "Под"),
    CHECKPOINT(5, "Проходная"),
    UTILITY_ROOM(6, "Сл. пом"),
    COMMERCE_ROOM(7, "Ком. пом");

    companion object {
        fun fromCode(code: String): EstatePartType {
            // The code is trimmed and parsed first, so " 3" gives FLOOR; text that is not a number
            // or matches no code falls back to UNKNOWN.
            return entries.firstOrNull { it.code == code.trim().toIntOrNull() } ?: UNKNOWN
        }
    }
}
