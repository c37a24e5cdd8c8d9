package ru.telvolin.sso.utils

import android.util.Base64

/**
 * Base64 of the UTF-8 bytes, on one line.
 */
fun String.toEncodedString(): String = Base64.encodeToString(toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
