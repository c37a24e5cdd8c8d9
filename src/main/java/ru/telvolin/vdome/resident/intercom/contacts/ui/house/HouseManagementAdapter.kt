/*
 * Builds the list adapter for the house-management contacts screen. It registers one delegate per
 * row type in delegateAdapters, keyed by the same Int that each ContactsUiState item reports from
 * getItemType.
 */
package ru.telvolin.vdome.resident.intercom.contacts.ui.house

import com.ub.smartresident.ui.errors.ErrorData
import com.ub.smartresident.ui.errors.ErrorDelegate
import ru.telvolin.lib.base.presentation.adapters.BaseMutableAdapter
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.vdome.resident.intercom.contacts.ui.intercom.Retry
import ru.telvolin.vdome.resident.intercom.contacts.R

class HouseManagementAdapter(viewModel: HouseManagementContactsViewModel) : BaseMutableAdapter() {
    init {
        delegateAdapters.put(ContactsUiState.Loading.type, LoadingDelegate)
        // Error rows are keyed by ErrorData.TYPE, and their Retry event is forwarded to
        // handleRetryClick on the view model.
        delegateAdapters.put(
            ErrorData.TYPE,
            ErrorDelegate(R.layout.item_error, object : EventsDelegate<Retry> {
                override fun onEvent(event: Retry) = viewModel.handleRetryClick()
            })
        )
        delegateAdapters.put(ContactsUiState.Company.type, CompanyHeaderDelegate)
        delegateAdapters.put(ContactsUiState.EmptyInfoPlaceholder.type, EmptyPlaceHolderDelegate)
        // PhoneContactDelegate is the only row delegate built with the view model, while the
        // others are shared objects or take no arguments.
        delegateAdapters.put(ContactsUiState.PhoneContact.type, PhoneContactDelegate(viewModel))
        delegateAdapters.put(ContactsUiState.Contact.type, ContactDelegate())
        delegateAdapters.put(ContactsUiState.TopRoundedCorners.type, TopRoundedCornerDelegate)
        delegateAdapters.put(ContactsUiState.BottomRoundedCorners.type, BottomRoundedCornerDelegate)
    }
}
