/*
 * Display row for a meter reading, whose view type is its own layout resource id.
 */
package com.ub.smartresident.ui.main.counters.fragments.countersMeters.data

import com.ub.smartresident.R

import ru.telvolin.lib.base.presentation.adapters.IItemType

data class NewCountersData(
    val typeMeter: String?,
    val number: String?,
    val value: String?,
    val lastDate: String?,
    val id: String,
    val consumption: String? = null
): IItemType {
    /**
     * Joins type and last date as strings, so a null part becomes the text "null", and rows with
     * equal type and date share an id.
     */
    override fun itemId() = typeMeter + lastDate

    /**
     * Never reports a match, whatever the old row is.
     */
    override fun compareItem(old: IItemType)=false

    override fun getItemType()= TYPE

    companion object {
        const val TYPE = R.layout.item_new_counters
    }
}
