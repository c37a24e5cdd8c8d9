/*
 * Bundles a chip's title and state with a multiselect-menu flag and counter, defaulting to false
 * and zero.
 */
package ru.telvolin.design.model

data class ChipInfo(
    val title: String,
    val state: ChipState,
    val isMenuMultiSelect: Boolean = false,
    val counter: Int = 0
)
