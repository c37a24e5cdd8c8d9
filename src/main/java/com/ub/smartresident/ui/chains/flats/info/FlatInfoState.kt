/*
 * Screen state: flatItem stays null until the presenter copies it from flatInfoData.
 */
package com.ub.smartresident.ui.chains.flats.info

import com.ub.smartresident.backend.models.answer.ResidentFlatItem

data class FlatInfoState(

    val flatItem: ResidentFlatItem? = null,

    val isLoading: Boolean = false

)
