/*
 * Builds the dialog's adapter items and keeps them between calls, so each method edits the
 * previous list instead of starting fresh. map(Boolean) lays out the info and input items for the
 * chosen mode, map(String) swaps in new input text, and mapSuccess replaces everything with one
 * success item. The map keeps insertion order, so the info item comes before the input item.
 */
package com.ub.smartresident.ui.main.dashboard.dialogs.countersNotConnected.domain

import com.ub.smartresident.R
import com.ub.smartresident.ui.main.dashboard.dialogs.countersNotConnected.data.CountersNotConnectedInfoData
import com.ub.smartresident.ui.main.dashboard.dialogs.countersNotConnected.data.CountersNotConnectedInputData
import com.ub.smartresident.ui.main.dashboard.dialogs.countersNotConnected.data.CountersNotConnectedSuccessData
import ru.telvolin.design.EditTextInputType
import ru.telvolin.lib.base.presentation.adapters.IItemType

class CountersNotConnectedMapper {

    // Keys: 20 - info item, 21 - input item, 22 - success item
    private var items = linkedMapOf<Int, IItemType>()

    /**
     * Overwrites keys 20 and 21 with an empty input; account mode uses a decimal keyboard, email
     * mode plain text.
     */
    fun map(isHouseConnected: Boolean): List<IItemType> {
        items[20] = CountersNotConnectedInfoData(if(isHouseConnected) R.string.counters_not_connected_common else R.string.counters_not_connected_house_not_connected, if(isHouseConnected) R.string.counters_not_connected_leave_account_number else R.string.counters_not_connected_leave_email)
        items[21] = CountersNotConnectedInputData(
            "",
            if(isHouseConnected) R.string.counters_not_connected_account else R.string.counters_not_connected_email,
            if(isHouseConnected) EditTextInputType.DECIMAL else EditTextInputType.TEXT
        )
        return items.values.toList()
    }

    fun map(newInput: String): List<IItemType> {
        // Needs key 21 from map(Boolean) since the last mapSuccess, otherwise the cast fails; the
        // copy keeps the hint and input type.
        items[21] = (items[21] as CountersNotConnectedInputData).copy(inputText = newInput)
        return items.values.toList()
    }

    fun mapSuccess(isHouseConnected: Boolean): List<IItemType> {
        // Clearing drops the info and input items, so only the success item is shown.
        items.clear()
        items[22] = CountersNotConnectedSuccessData(
            if (isHouseConnected) R.string.counters_not_connected_service_connected else R.string.counters_not_connected_email_send,
            if (isHouseConnected) R.string.counters_not_connected_service_connected_info else R.string.counters_not_connected_email_info
        )
        return items.values.toList()
    }
}
