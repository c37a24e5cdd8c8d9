/*
 * Keeps the dialog's input rows in an insertion-ordered map that lasts between calls:
 * map(meterItem) makes one row per last reading, map(newInput, …) checks and replaces one row, and
 * getTarrifReadingsList turns the rows into tariff readings for the send request.
 */
package com.ub.smartresident.ui.main.counters.fragments.countersMeters.dialogs.domain

import com.ub.smartresident.R
import com.ub.smartresident.backend.models.answer.TariffReading
import com.ub.smartresident.backend.models.answer.counters.MeterItem
import com.ub.smartresident.ui.main.counters.fragments.countersMeters.dialogs.data.SendMeterReadingsInputData
import ru.telvolin.lib.base.presentation.adapters.IItemType

class SendMeterReadingsMapper {

    // Input items keyed by reading index offset by 27
    private var items = LinkedHashMap<Int, IItemType>()

    /**
     * Rows are overwritten by key, so calling this again resets the meter's inputs; with no
     * lastReadings the map is left unchanged.
     */
    fun map(meterItem: MeterItem): List<IItemType> {

        meterItem.lastReadings?.forEachIndexed { index, _ ->
            items[index + 27] = SendMeterReadingsInputData(
                meterItem = meterItem,
                index = index
            )
        }

        return items.values.toList()
    }

    fun map(newInput: String, lastReading: Double, index: Int): List<IItemType> {

        // Requires that map(meterItem) created a row at this index; otherwise the lookup gives
        // null and the cast throws.
        val model = items[index + 27] as SendMeterReadingsInputData
        val newInputDouble = newInput.toDoubleOrNull()

        // Blank input gets no error text; other non-numeric input is rejected. With a last reading
        // of 120.5, "100" is less than previous, "120.5" and "10000000" pass, and "10000001" is too big.
        val errorTextRes = when {
            newInputDouble == null && newInput.isBlank() -> null
            newInputDouble == null -> R.string.send_meter_readings_big_double_error
            newInputDouble < lastReading -> R.string.send_meter_readings_less_than_previous
            newInputDouble > MAX_READING_VALUE -> R.string.send_meter_readings_big_double_error
            else -> null
        }

        // Replacing an existing key keeps the row's position in the map's order.
        items[index + 27] = model.copy(
            inputText = newInput,
            errorTextRes = errorTextRes
        )

        return items.values.toList()
    }

    fun getTarrifReadingsList(meterItem: MeterItem): List<TariffReading> {

        return items.values
            .filterIsInstance<SendMeterReadingsInputData>()
            .map { inputItem ->
                TariffReading(
                    tariffId = meterItem.lastReadings?.get(inputItem.index)?.tariffId ?: "",
                    value = inputItem.inputText.toDouble()
                )
            }
    }

    companion object {

        private const val MAX_READING_VALUE = 10_000_000.0
    }
}
