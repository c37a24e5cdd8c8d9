/*
 * One page of passage entries with totals; the defaults describe an empty, final page.
 */
package com.ub.smartresident.data.remote.dto

data class PassagesResponseDto(
    val content: List<PassageListItemDto> = emptyList(),
    val totalElements: Int = 0,
    val totalPages: Int = 0,
    val last: Boolean = true,
)
