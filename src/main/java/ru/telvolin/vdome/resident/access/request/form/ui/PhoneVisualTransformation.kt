/*
 * Formats raw input through a mask by putting each input character into the next maskNumber slot
 * and adding literal runs only before a slot that gets a character. Literals after the last filled
 * slot are not shown. PhoneOffsetMapper keeps the cursor in line with this layout.
 */
package ru.telvolin.vdome.resident.access.request.form.ui

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class PhoneVisualTransformation(
    val mask: String,
    val maskNumber: Char,
) : VisualTransformation {
    private val maxLength = mask.count { it == maskNumber }

    override fun filter(text: AnnotatedString): TransformedText {
        // Input longer than the slot count is cut off, so extra characters never appear.
        val trimmedString = if (text.length > maxLength)
            text.take(maxLength) else text
        var maskIndex = 0
        var stringIndex = 0
        val output = with(AnnotatedString.Builder()) {
            if (trimmedString.isNotEmpty())
                while (stringIndex < trimmedString.length && maskIndex < mask.length) {
                    if (mask[maskIndex] != maskNumber) {
                        // A slot always lies ahead here, because the trimmed input never exceeds
                        // the slot count, so indexOf does not return -1.
                        val nextDigitIndex = mask.indexOf(maskNumber, maskIndex)
                        append(mask.substring(maskIndex, nextDigitIndex))
                        maskIndex = nextDigitIndex
                    }
                    append(trimmedString[stringIndex++])
                    maskIndex++
                }
            toAnnotatedString()
        }
        return TransformedText(output, PhoneOffsetMapper(mask, maskNumber))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhoneVisualTransformation) return false

        if (mask != other.mask) return false
        if (maskNumber != other.maskNumber) return false

        return true
    }

    /**
     * Uses only mask; objects that are equal under equals share a mask, so their hashes agree.
     */
    override fun hashCode(): Int {
        return mask.hashCode()
    }
}
