/*
 * Builds the calls screen list by registering one delegate per view-type key. Every delegate gets
 * the same events delegate, so all row events reach one handler.
 */
package com.ub.smartresident.ui.main.more.fragments.calls.adapter

import com.ub.smartresident.R
import com.ub.smartresident.ui.errors.ErrorData
import com.ub.smartresident.ui.errors.ErrorDelegate
import com.ub.smartresident.ui.main.more.fragments.calls.data.CallTypeSettingsData
import com.ub.smartresident.ui.main.more.fragments.calls.domain.CallsUiEvent

import ru.telvolin.lib.base.presentation.adapters.BaseMutableAdapter
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate

class CallsAdapter(delegate: EventsDelegate<CallsUiEvent>) : BaseMutableAdapter() {

    init {
        delegateAdapters[ErrorData.TYPE] = ErrorDelegate(R.layout.item_error, delegate)
        // Most keys are layout ids, so an item reaches a delegate only when its reported type
        // equals that id.
        delegateAdapters[R.layout.item_call_user] = CallsUserDelegate(R.layout.item_call_user, delegate)
        // A literal key, not a layout id, so the stub item must report exactly this value.
        delegateAdapters[12] = UsersStubEmptyDelegate(R.layout.item_users_stub_empty, delegate)
        delegateAdapters[R.layout.item_users_address] = TitleDelegate(R.layout.item_users_address, delegate)
        delegateAdapters[R.layout.item_user_address_menu] = CallAdressDelegate(R.layout.item_user_address_menu, delegate)
        delegateAdapters[R.layout.item_auto_open] = AutoOpenDelegate(R.layout.item_auto_open, delegate)
        // Shares item_auto_open with the entry above but sits under its own key, so both rows use
        // one layout with different binding.
        delegateAdapters[CallTypeSettingsData.TYPE] =
            CallTypeSettingsDelegate(R.layout.item_auto_open, delegate)
        delegateAdapters[R.layout.item_calls_settings] = CallsSettingsDelegate(R.layout.item_calls_settings, delegate)
    }
}
