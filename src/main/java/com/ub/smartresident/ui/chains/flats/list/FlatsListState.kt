/*
 * Holds the flat list screen's state; isEmpty starts false and is set only after a load.
 */
package com.ub.smartresident.ui.chains.flats.list

import com.ub.smartresident.backend.models.answer.ResidentFlatItem

data class FlatsListState(
    val flatList: List<ResidentFlatItem> = emptyList(),
    val isEmpty: Boolean = false,
    val isLoading: Boolean = false,
)
