package ru.telvolin.vdome.resident.intercom.contacts.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.telvolin.vdome.resident.intercom.contacts.ContactsFeature
import ru.telvolin.vdome.resident.intercom.contacts.ContactsState
import ru.telvolin.vdome.resident.intercom.contacts.RequestState

class ContactsViewModel @Inject constructor(
    private val contactsFeature: ContactsFeature,
) : ViewModel() {

    /**
     * Starts with the intercom tab hidden until the feature emits its first Initialized state.
     */
    private val _state = MutableStateFlow(ContactsUiState(hideIntercoms = true))
    val state: StateFlow<ContactsUiState> = _state.asStateFlow()

    init {
        viewModelScope.launch {
            contactsFeature.states
                .mapNotNull { contactsState ->
                    if (contactsState is ContactsState.Initialized) {
                        // Intercoms stay hidden only while the request is still Idle and no
                        // description has arrived; a started request or a non-empty description
                        // shows them.
                        ContactsUiState(
                            hideIntercoms = contactsState.intercomManagementCompanyRequestState ==
                                    RequestState.Idle &&
                                    contactsState.intercomManagementCompanyDescription.isNullOrEmpty(),
                        )
                    } else {
                        // Other states are dropped, so the UI keeps its last value.
                        null
                    }
                }
                .onEach { _state.value = it }
                .launchIn(this)
        }
    }

    fun handleCloseClick() {
        // Coroutine-scope cancel: ends the feature's scope.
        contactsFeature.cancel()
    }
}
