/*
 * Replaces the system clipboard's primary clip with a plain-text clip that holds the string under
 * the given label. It runs synchronously even though it is a suspend function.
 */
package ru.telvolin.vdome.resident.marketplace.catalog.item.interactor

import android.content.ClipData
import android.content.ClipboardManager

import javax.inject.Inject

internal class PutStringToClipboardImpl @Inject constructor(
    private val clipboardManager: ClipboardManager
) : PutStringToClipboard {
    override suspend fun invoke(label: String, string: String) {
        clipboardManager.setPrimaryClip(
            ClipData.newPlainText(
                label, string
            )
        )
    }
}
