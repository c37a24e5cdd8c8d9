/*
 * Declares NO_VALUE, -1, marking an unset date in millis.
 */
package ru.telvolin.design

internal const val NO_VALUE = -1L
