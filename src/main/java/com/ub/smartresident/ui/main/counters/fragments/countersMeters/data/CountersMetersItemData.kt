/*
 * Wraps a meter item and its list position as an adapter row under IItemType, with a fixed id
 * string and view type 24.
 */
package com.ub.smartresident.ui.main.counters.fragments.countersMeters.data

import com.ub.smartresident.backend.models.answer.counters.MeterItem

import ru.telvolin.lib.base.presentation.adapters.IItemType

data class CountersMetersItemData(
    val meterItem: MeterItem,
    val index: Int,
    val showMultitarifData:Boolean = false
): IItemType{

    override fun itemId() = COUNTERS_METERS_ITEM_ID

    /**
     * Counts as unchanged only when the old row is the same class and its meter, index and
     * multitariff flag all match.
     */
    override fun compareItem(old: IItemType)= old is CountersMetersItemData
            && meterItem == old.meterItem
            && index == old.index
            && showMultitarifData==old.showMultitarifData

    override fun getItemType()= 24

    companion object{
        const val COUNTERS_METERS_ITEM_ID = "CountersMetersItemData"
    }

}
