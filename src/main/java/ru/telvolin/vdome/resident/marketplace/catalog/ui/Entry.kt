/*
 * Sealed base for grid entries: each entry has an id and a display name.
 */
package ru.telvolin.vdome.resident.marketplace.catalog.ui

sealed interface Entry {
    val id: String
    val name: String
}
