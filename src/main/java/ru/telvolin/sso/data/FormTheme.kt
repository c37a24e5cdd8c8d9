/*
 * Serializable wrapper for a theme parameter string; the internal constructor leaves the
 * companion's LIGHT, DARK and CUSTOM instances as the public choices.
 */
package ru.telvolin.sso.data

import java.io.Serializable

class FormTheme internal constructor(val parameter: String) : Serializable {

    companion object {
        @Suppress("NON_PUBLIC_MEMBER_FROM_INLINE")
        private const val serialVersionUID: Long = 1
        val LIGHT = FormTheme("")
        val DARK = FormTheme("dark")
        val CUSTOM = FormTheme("custom")
    }
}
