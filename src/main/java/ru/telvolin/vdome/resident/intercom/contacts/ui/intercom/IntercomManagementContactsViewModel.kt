/*
 * Turns the contacts feature's state stream into a list-based UI state for the management company
 * contacts screen, and passes dialer and retry clicks back to the app. Collection starts in init
 * on viewModelScope, so `state` holds an empty list until the feature first emits. Each feature
 * state maps to one of three item lists: phone contacts, a single error item, or a single loading
 * item.
 */
package ru.telvolin.vdome.resident.intercom.contacts.ui.intercom

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ub.smartresident.ui.errors.ErrorData
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.telvolin.vdome.core.backend.api.NetError
import ru.telvolin.vdome.resident.intercom.contacts.ContactsAction
import ru.telvolin.vdome.resident.intercom.contacts.ContactsFeature
import ru.telvolin.vdome.resident.intercom.contacts.ContactsState
import ru.telvolin.vdome.resident.intercom.contacts.RequestState
import ru.telvolin.vdome.resident.intercom.contacts.interactor.OpenDialer
import ru.telvolin.vdome.resident.intercom.contacts.model.Contact

class IntercomManagementContactsViewModel @Inject constructor(
    private val contactsFeature: ContactsFeature,
    private val openDialer: OpenDialer
) : ViewModel() {

    /**
     * Starts empty and is replaced by every mapped feature state; consumers only see the read-only
     * `state`.
     */
    private val _state = MutableStateFlow(ContactsUiState(items = emptyList()))
    val state = _state.asStateFlow()

    init {
        viewModelScope.launch {
            // mapNotNull drops the cases that map to null (the else branch), so the previous UI
            // state stays on screen for them.
            contactsFeature.states
                .mapNotNull { state ->
                    when (state) {
                        is ContactsState.Initialized -> {
                            when {
                                state.intercomManagementCompanyRequestState is RequestState.Idle -> {
                                    // Each description keeps only its first phone contact, and
                                    // descriptions without one are dropped; a null description
                                    // list gives no items. Two companies where one has only
                                    // non-phone contacts yield one item.
                                    ContactsUiState(
                                        items = state.intercomManagementCompanyDescription
                                            ?.mapNotNull { description ->
                                                description.contacts.filterIsInstance<Contact.Phone>().firstOrNull()
                                                    ?.let { ContactsUiState.PhoneContact(description.company, it) }
                                            } ?: emptyList()
                                    )
                                }

                                state.intercomManagementCompanyRequestState is RequestState.Failed -> {
                                    // Every failure shows the same error item with
                                    // NetError.UNDEFINED and the Retry event, whatever the actual
                                    // failure was.
                                    ContactsUiState(items = listOf(ErrorData(NetError.UNDEFINED, Retry)))
                                }

                                state.intercomManagementCompanyRequestState is RequestState.Running -> {
                                    ContactsUiState(items = listOf(ContactsUiState.Loading))
                                }

                                else -> null
                            }
                        }

                        // An Idle feature state is shown the same way as a running request.
                        ContactsState.Idle -> {
                            ContactsUiState(items = listOf(ContactsUiState.Loading))
                        }
                    }
                }
                .onEach { viewState -> _state.value = viewState }
                .launchIn(this)
        }
    }

    fun handleOpenDialerClick(phone: String) {
        openDialer(phone)
    }

    fun handleRetryClick() {
        // The new request states from this retry come back through the stream collected in init.
        contactsFeature.handleAction(ContactsAction.Retry.IntercomContactsFetch)
    }
}
