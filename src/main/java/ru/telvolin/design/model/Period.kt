/*
 * Holds a pair of Long bounds, from and to.
 */
package ru.telvolin.design.model

public data class Period(val from: Long, val to: Long)
