/*
 * Registers the row delegates for the intercom contacts list, keyed by item type, so the base
 * adapter can build holders for loading, error and phone contact items.
 */
package ru.telvolin.vdome.resident.intercom.contacts.ui.intercom

import com.ub.smartresident.ui.errors.ErrorData
import com.ub.smartresident.ui.errors.ErrorDelegate
import ru.telvolin.lib.base.presentation.adapters.BaseMutableAdapter
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.vdome.resident.intercom.contacts.R
import ru.telvolin.vdome.resident.intercom.contacts.ui.house.LoadingDelegate

class IntercomManagementAdapter(viewModel: IntercomManagementContactsViewModel) : BaseMutableAdapter() {

	init {
		delegateAdapters.put(ContactsUiState.Loading.type, LoadingDelegate)
		delegateAdapters.put(ErrorData.TYPE, ErrorDelegate(R.layout.item_error, object : EventsDelegate<Retry> {
			// A Retry event from the error row is passed to the view model as a retry click.
			override fun onEvent(event: Retry) = viewModel.handleRetryClick()
		}))
		delegateAdapters.put(ContactsUiState.PhoneContact.type, PhoneContactDelegate(viewModel))
	}

}
