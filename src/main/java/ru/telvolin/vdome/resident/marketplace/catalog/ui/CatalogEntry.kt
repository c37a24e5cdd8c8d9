/*
 * Catalog item implementing Entry, with id, name and optional picture URI.
 */
package ru.telvolin.vdome.resident.marketplace.catalog.ui

import android.net.Uri

data class CatalogEntry(
    override val id: String,
    override val name: String,
    val picture: Uri? = null
) : Entry
