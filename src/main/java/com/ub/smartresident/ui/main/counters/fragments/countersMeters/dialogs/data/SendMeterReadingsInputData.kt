/*
 * Holds one input row of the send-meter-readings list: the meter, which reading index the row
 * edits, the current text and an optional error string resource. compareItem compares content
 * across all four fields.
 */
package com.ub.smartresident.ui.main.counters.fragments.countersMeters.dialogs.data

import androidx.annotation.StringRes
import com.ub.smartresident.backend.models.answer.counters.MeterItem
import ru.telvolin.lib.base.presentation.adapters.IItemType

data class SendMeterReadingsInputData(
    val meterItem: MeterItem,
    val index: Int,
    val inputText: String = "",
    @StringRes val errorTextRes: Int? = null
) : IItemType {
    /**
     * Every instance returns the same constant, so this id does not tell rows apart; they differ
     * only by their fields.
     */
    override fun itemId() = SEND_METER_READINGS_INPUT_ID

    /**
     * Any change to the meter, index, text or error counts as changed content. An older item of
     * another type always compares false.
     */
    override fun compareItem(old: IItemType): Boolean =
        (old is SendMeterReadingsInputData)
            && (meterItem == old.meterItem)
            && (index == old.index)
            && (inputText == old.inputText)
            && (errorTextRes == old.errorTextRes)

    override fun getItemType(): Int = 27

    companion object {
        const val SEND_METER_READINGS_INPUT_ID = "SendMeterReadingInputData"
    }
}
