package ru.telvolin.paysdkuikit.utils

import android.text.method.PasswordTransformationMethod
import android.view.View

/**
 * Shows each typed character as a dot at once, without the platform's brief reveal.
 */
class PaySdkHiddenPassTransformationMethod : PasswordTransformationMethod() {

    override fun getTransformation(source: CharSequence, view: View): CharSequence =
        object : CharSequence {
            override val length: Int get() = source.length
            override fun get(index: Int): Char = DOT
            override fun subSequence(startIndex: Int, endIndex: Int): CharSequence =
                DOT.toString().repeat(endIndex - startIndex)
            override fun toString(): String = DOT.toString().repeat(length)
        }

    private companion object {
        const val DOT = '\u2022'
    }
}
