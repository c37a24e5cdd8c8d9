/*
 * Combines one part with its building and company into a single value.
 */
package com.ub.smartresident.data.model

data class SelectedFlat(
    val part: Part,
    val building: Building,
    val company: Company
)
