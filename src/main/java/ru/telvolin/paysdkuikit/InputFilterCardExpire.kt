/*
 * Limits a text field to a month, an optional slash and two more characters by testing the
 * would-be text after every edit against a pattern.
 */
package ru.telvolin.paysdkuikit

import android.text.InputFilter
import android.text.Spanned

import java.util.regex.Pattern

internal class InputFilterCardExpire : InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val enteredCharacter = source.toString()
        val curText = dest.toString()

        // Builds the text as it would read after the edit: the prefix up to dstart, the entered
        // text, then the rest once as many characters as were entered are skipped.
        val dateString =
            curText.substring(0, dstart) + enteredCharacter +
                if (enteredCharacter.length + dstart < curText.length) {
                    curText.substring(dstart + enteredCharacter.length)
                } else {
                    ""
                }
        val regExp = "^((0[ 1-9]{0,1})|(1[ 0-2]{0,1}))\\/{0,1}[ 1-9]{0,1}[ \\d]{0,1}$"

        // Returning null keeps the edit and returning an empty string drops it; for example, "1"
        // then "3" gives "13", which fails, while "05/25" matches.
        return if (Pattern.matches(regExp, dateString)) {
            null
        } else {
            ""
        }
    }

}
