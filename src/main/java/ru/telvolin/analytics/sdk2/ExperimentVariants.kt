/*
 * Holds a list of Long variant values, empty by default.
 */
package ru.telvolin.analytics.sdk2

data class ExperimentVariants(
    val variants: List<Long> = emptyList()
)
