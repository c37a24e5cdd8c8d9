/*
 * Translates cursor offsets between raw digits and masked text by counting the literal mask
 * characters in between.
 */
package ru.telvolin.vdome.resident.access.request.form.ui

import androidx.compose.ui.text.input.OffsetMapping

class PhoneOffsetMapper(
    val mask: String,
    val numberChar: Char,
) : OffsetMapping {
    override fun originalToTransformed(offset: Int): Int {
        var noneDigitCount = 0
        val digitOffset = minOf(offset, mask.count { it == numberChar })

        var i = 0
        // Example: mask "(##)##" with offset 3 skips '(' and ')' and returns 5, the end of
        // "(12)3".
        while (i < digitOffset + noneDigitCount) {
            if (mask[i++] != numberChar) noneDigitCount++
        }

        return digitOffset + noneDigitCount
    }

    override fun transformedToOriginal(offset: Int) =
        offset - mask.take(offset).count { it != numberChar }
}
