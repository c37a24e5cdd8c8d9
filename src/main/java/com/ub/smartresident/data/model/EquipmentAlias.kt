/*
 * Reduces raw equipment alias strings to one of four canonical spellings, or to null.
 */
package com.ub.smartresident.data.model

/**
 * Канонические значения алиасов оборудования.
 */
object EquipmentAlias {

    const val CATEGORY_ACCESS_POINT = "accessPoint"
    const val CATEGORY_DRIVE_POINT = "drivePoint"

    val CANONICAL_ALIASES = setOf(
        "camera",
        CATEGORY_ACCESS_POINT,
        CATEGORY_DRIVE_POINT,
        "elevators"
    )

    fun normalize(raw: String): String? {
        val value = raw.trim()
        // The match ignores case after trimming, so " ACCESSPOINT " gives "accessPoint"; blank or
        // unknown input gives null.
        return CANONICAL_ALIASES.firstOrNull { it.equals(value, ignoreCase = true) }
    }
}
