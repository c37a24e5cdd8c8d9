/*
 * Placeholder row for the meters list, with a fixed id and view type 23, set apart from the item
 * row's 24.
 */
package com.ub.smartresident.ui.main.counters.fragments.countersMeters.data

import ru.telvolin.lib.base.presentation.adapters.IItemType

data class CountersMetersStubData(val stub:Boolean = true): IItemType{

    override fun itemId() = COUNTERS_METERS_STUB_ID

    /**
     * With the default flag, any two stubs compare as equal.
     */
    override fun compareItem(old: IItemType)= old is CountersMetersStubData
            && stub == old.stub

    override fun getItemType()= 23

    companion object{
        const val COUNTERS_METERS_STUB_ID = "CountersMetersStubData"
    }

}
