/*
 * Contract for copying a labelled plain-text string to the clipboard.
 */
package ru.telvolin.vdome.resident.marketplace.catalog.item.interactor

interface PutStringToClipboard {
    suspend operator fun invoke(label: String, string: String)
}
