/*
 * Sets up a list adapter for the send-meter-readings dialog. It maps one item type to the input
 * delegate and hands that delegate the event sink that receives typed readings.
 */
package com.ub.smartresident.ui.main.counters.fragments.countersMeters.dialogs.adapter

import com.ub.smartresident.R
import com.ub.smartresident.ui.main.counters.fragments.countersMeters.dialogs.domain.SendMeterReadingsUiEvent
import ru.telvolin.lib.base.presentation.adapters.BaseMutableAdapter
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate

/**
 * The delegate is passed straight through, so input events from every row reach the same
 * EventsDelegate.
 */
class SendMeterReadingsAdapter(delegate: EventsDelegate<SendMeterReadingsUiEvent>) :
    BaseMutableAdapter() {

    init {
        // 27 is the item type of SendMeterReadingsInputData
        delegateAdapters.put(
            27,
            SendMeterReadingsInputDelegate(R.layout.item_send_meter_readings_input, delegate)
        )
    }
}
