/*
 * Parcelable input handed to the flats list screen, carrying an optional list of resident flats.
 */
package com.ub.smartresident.ui.chains.flats.list

import android.os.Parcelable
import com.ub.smartresident.backend.models.answer.ResidentFlatItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class FlatsListData(
    val flatList: List<ResidentFlatItem>? = null
) : Parcelable
