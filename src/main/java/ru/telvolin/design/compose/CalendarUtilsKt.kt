@file:JvmName("CalendarUtilsKt")

package ru.telvolin.design.compose

/** Неопределенное значение даты, обозначается минус 1 */
const val NO_VALUE = -1L
