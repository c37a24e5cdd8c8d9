/*
 * Groups a company with its parts and buildings; category defaults to null.
 */
package com.ub.smartresident.data.model

data class ResidentFlat(
    val company: Company,
    val parts: List<Part>,
    val buildings: List<Building>,
    val category: Category? = null
)
