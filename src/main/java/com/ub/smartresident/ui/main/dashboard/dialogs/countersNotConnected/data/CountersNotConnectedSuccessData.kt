/*
 * Describes the success row as title and body string resource ids, and gives the list its type and
 * identity.
 */
package com.ub.smartresident.ui.main.dashboard.dialogs.countersNotConnected.data

import ru.telvolin.lib.base.presentation.adapters.IItemType

data class CountersNotConnectedSuccessData(
        val resTitleText: Int,
        val resBodyText: Int
) : IItemType {

    companion object {
        const val COUNTERS_NOT_CONNECTED_SUCCESS_ID: String = "CountersNotConnectedSuccessData"
    }

    /**
     * Every instance returns this same id, so two success items always count as one entry.
     */
    override fun itemId(): String = COUNTERS_NOT_CONNECTED_SUCCESS_ID
    /**
     * This must equal 22, the key for CountersNotConnectedSuccessDelegate in
     * CountersNotConnectedAdapter.
     */
    override fun getItemType(): Int = 22
    /**
     * Returns true only for another success item with identical title and body ids. Other types
     * give false.
     */
    override fun compareItem(old: IItemType): Boolean {
        return if (old is CountersNotConnectedSuccessData) {
            resTitleText == old.resTitleText && resBodyText == old.resBodyText
        } else false
    }
}
