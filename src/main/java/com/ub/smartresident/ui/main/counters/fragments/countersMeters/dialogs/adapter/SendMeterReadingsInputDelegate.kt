/*
 * Builds and binds the input rows of the send-meter-readings dialog, one row per reading index of
 * a meter. On each bind, the holder refreshes four things from a SendMeterReadingsInputData: the
 * expiry warning, the tariff label, the input field and its error text, and the last-reading line.
 * Typed text goes back out as InputChanged events through the shared EventsDelegate, tagged with
 * the row index. Bound data is written into the field only when the user is not editing it.
 */
package com.ub.smartresident.ui.main.counters.fragments.countersMeters.dialogs.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import com.ub.smartresident.R
import com.ub.smartresident.backend.models.answer.counters.MeterItem
import com.ub.smartresident.ui.main.counters.fragments.countersMeters.dialogs.data.SendMeterReadingsInputData
import com.ub.smartresident.ui.main.counters.fragments.countersMeters.dialogs.domain.SendMeterReadingsUiEvent
import com.ub.smartresident.utils.getDateWithDotsShort
import com.ub.smartresident.utils.roundToDecimals
import org.joda.time.DateTime
import org.joda.time.Months
import ru.telvolin.design.Banner
import ru.telvolin.design.EditText
import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate
import ru.telvolin.vdome.core.utils.kotlin.extensions.show

class SendMeterReadingsInputDelegate(
    private val layout: Int,
    private val delegate: EventsDelegate<SendMeterReadingsUiEvent>
) : IDelegateAdapter {
    /**
     * Each holder inflates the layout passed to the constructor.
     */
    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder =
        SendMeterReadingsInputHolder(parent.inflate(layout))

    inner class SendMeterReadingsInputHolder(view: View) : BaseHolder(view) {

        // Created once per holder and kept across rebinds, so a recycled view never gets a second
        // watcher.
        private var textChangeListener: TextWatcher? = null
        // Read when the watcher fires, not when it is created, so events carry the index of the
        // item bound most recently.
        private var boundIndex: Int = 0

        override fun bind(item: IItemType) {
            // The cast assumes the adapter only routes item type 27 here; any other item throws
            // ClassCastException.
            val data = item as SendMeterReadingsInputData
            val meterData = data.meterItem
            initMeterExpiringBanner(itemView, meterData)
            initTarifText(itemView, meterData, data)
            initInput(itemView, data.inputText, data.index, data.errorTextRes)
            initLastReading(itemView, meterData, data)
            super.bind(item)
        }

        private fun initMeterExpiringBanner(root: View, meterData: MeterItem) {
            val dateTo = meterData.expireDate?.let { DateTime(it) }
            // monthsBetween counts whole months, so an expiry 45 days away gives 1 and shows the
            // banner. A date already past gives a negative count and also shows it. With no
            // expireDate the banner is hidden.
            val months = dateTo?.let { Months.monthsBetween(DateTime.now(), dateTo).months }
            root.findViewById<Banner>(R.id.banner_item_send_meter_readings_input_expire_warning)
                ?.show(months != null && months < 2)
        }

        private fun initTarifText(root: View, meterData: MeterItem, item: SendMeterReadingsInputData) {
            // Several last readings mean a multi-tariff meter, so the label names the tariff at
            // this row's index. A null or single-entry list falls back to the plain unit label.
            val isTarifs = meterData.lastReadings?.size?.let { it > 1 } ?: false
            root.findViewById<TextView>(R.id.tv_send_meter_readings_input_tarif)?.text =
                if (isTarifs)
                    root.context.getString(
                        R.string.send_meter_readings_reading_tarif_with_unit,
                        meterData.lastReadings?.get(item.index)?.tariffName,
                        meterData.unit
                    )
                else
                    root.context.getString(
                        R.string.send_meter_readings_reading_with_unit,
                        meterData.unit
                    )
        }

        private fun initInput(root: View, inputText: String, index: Int, @StringRes errorTextRes: Int?) {
            root.findViewById<EditText>(R.id.et_item_send_meter_readings_input)?.apply {
                // Focus is captured before the bottom label and error state change, then requested
                // again, so the keyboard stays with the field the user is typing in.
                val hasFocus = getEditText().hasFocus()

                val text = errorTextRes?.let {
                    enableError()
                    context.getString(it)
                } ?: run {
                    disableError()
                    ""
                }

                bottomLabelText = text

                if (hasFocus) getEditText().requestFocus()

                // The bound text is applied only to an unfocused field whose content differs. This
                // keeps state coming back from the ViewModel from overwriting the user's typing or
                // moving the cursor. The watcher is detached around setText so this programmatic
                // change does not emit another InputChanged.
                if (!getEditText().hasFocus() && getEditText().text.toString() != inputText) {
                    textChangeListener?.let { getEditText().removeTextChangedListener(it) }
                    getEditText().setText(inputText)
                    textChangeListener?.let { getEditText().addTextChangedListener(it) }
                }

                boundIndex = index
                if (textChangeListener == null) {
                    val listener = object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                        override fun afterTextChanged(s: Editable?) {
                            delegate.onEvent(
                                SendMeterReadingsUiEvent.InputChanged(
                                    input = s.toString(),
                                    index = boundIndex
                                )
                            )
                        }
                    }
                    textChangeListener = listener
                    getEditText().addTextChangedListener(listener)
                }
            }
        }

        private fun initLastReading(root: View, meterData: MeterItem, item: SendMeterReadingsInputData) {
            meterData.lastReadingDate
                ?.let {
                    val date = getDateWithDotsShort(it)
                    // The reading at this row's index is rounded to zero decimals and converted to
                    // Int for display. A missing reading passes null into the format arguments.
                    val value = meterData.lastReadings?.get(item.index)?.value?.roundToDecimals(0)?.toInt()

                    root.findViewById<TextView>(R.id.tv_send_meter_readings_input_last_reading)?.text =
                        root.context.getString(
                            R.string.send_meter_readings_last_reading,
                            date,
                            value,
                            meterData.unit
                        )
                }
        }

    }

}
