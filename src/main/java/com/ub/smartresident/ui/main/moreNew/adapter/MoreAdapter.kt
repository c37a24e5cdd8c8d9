/*
 * Builds the More screen list from four row delegates that all report to the same EventsDelegate.
 * Error rows are keyed by ErrorData.TYPE. The other three rows are keyed by the layout id that
 * their delegate inflates.
 */
package com.ub.smartresident.ui.main.moreNew.adapter

import com.ub.smartresident.R
import com.ub.smartresident.ui.errors.ErrorData
import com.ub.smartresident.ui.errors.ErrorDelegate
import com.ub.smartresident.ui.main.moreNew.domain.MoreUiEvent
import ru.telvolin.lib.base.presentation.adapters.BaseMutableAdapter
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate

class MoreAdapter(delegate: EventsDelegate<MoreUiEvent>) : BaseMutableAdapter() {

    init {
        delegateAdapters[ErrorData.TYPE] =
            ErrorDelegate(R.layout.item_error, delegate, )
        delegateAdapters[R.layout.item_more_profile] =
            MoreProfileDelegate(R.layout.item_more_profile, delegate)
        delegateAdapters[R.layout.item_more_simple_button] =
            MoreSimpleButtonDelegate(R.layout.item_more_simple_button, delegate)
        delegateAdapters[R.layout.item_more_button] =
            MoreButtonDelegate(R.layout.item_more_button, delegate)
    }

}
