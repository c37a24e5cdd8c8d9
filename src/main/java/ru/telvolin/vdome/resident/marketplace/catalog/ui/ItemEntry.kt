/*
 * Item entry carrying an optional image URI and a price that is already text.
 */
package ru.telvolin.vdome.resident.marketplace.catalog.ui

import android.net.Uri

data class ItemEntry(
    override val id: String,
    override val name: String,
    val image: Uri?,
    val price: String,
) : Entry
