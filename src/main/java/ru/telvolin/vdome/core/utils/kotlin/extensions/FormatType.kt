/*
 * Picks the pattern for Long.formatDate; only day.month.year exists.
 */
package ru.telvolin.vdome.core.utils.kotlin.extensions

enum class FormatType {
    DD_MM_YYYY
}
