/*
 * Describes the input row: the current text, a hint resource id and the input type applied to the
 * field. It also gives the list its type and identity.
 */
package com.ub.smartresident.ui.main.dashboard.dialogs.countersNotConnected.data

import ru.telvolin.design.EditTextInputType
import ru.telvolin.lib.base.presentation.adapters.IItemType

data class CountersNotConnectedInputData(
        val inputText: String,
        val resHintText: Int,
        val inputType: EditTextInputType
) : IItemType {

    companion object {
        const val COUNTERS_NOT_CONNECTED_INPUT_ID: String = "CountersNotConnectedInputData"
    }

    /**
     * The id is shared by every instance, so an item with edited text still counts as the same
     * entry.
     */
    override fun itemId(): String = COUNTERS_NOT_CONNECTED_INPUT_ID
    /**
     * This must equal 21, the key for CountersNotConnectedInputDelegate in
     * CountersNotConnectedAdapter.
     */
    override fun getItemType(): Int = 21
    override fun compareItem(old: IItemType): Boolean {
        return if (old is CountersNotConnectedInputData) {
            // All three fields must match, so a change of text alone marks the content as changed.
            inputText == old.inputText && resHintText == old.resHintText && inputType == old.inputType
        } else false
    }
}
