/*
 * Describes the info row as two string resource ids, one for the title and one for the body, and
 * gives the list its type and identity.
 */
package com.ub.smartresident.ui.main.dashboard.dialogs.countersNotConnected.data

import ru.telvolin.lib.base.presentation.adapters.IItemType

data class CountersNotConnectedInfoData(
        val resTitleText: Int,
        val resBodyText: Int
) : IItemType {

    companion object {
        const val COUNTERS_NOT_CONNECTED_INFO_ID: String = "CountersNotConnectedInfoData"
    }

    /**
     * Every instance returns the same id, so two info items always count as the same entry. Only
     * compareItem tells whether the content changed.
     */
    override fun itemId(): String = COUNTERS_NOT_CONNECTED_INFO_ID
    /**
     * This must equal 20, the key for CountersNotConnectedInfoDelegate in
     * CountersNotConnectedAdapter.
     */
    override fun getItemType(): Int = 20
    /**
     * Returns true only for another info item with the same two ids. Any other type gives false.
     */
    override fun compareItem(old: IItemType): Boolean {
        return if (old is CountersNotConnectedInfoData) {
            resTitleText == old.resTitleText && resBodyText == old.resBodyText
        } else false
    }
}
