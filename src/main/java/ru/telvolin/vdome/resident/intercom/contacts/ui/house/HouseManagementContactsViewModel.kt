/*
 * Turns the contacts feature's state stream into a flat list of adapter items for the house
 * management contacts screen, and passes user clicks back out. The init block collects
 * ContactsFeature.states for the life of viewModelScope. It maps each state to a ContactsUiState
 * holding a loading item, an error item or a built contact list, and writes it to a private
 * MutableStateFlow that is exposed read-only as state. Retry clicks go back into the same feature
 * as an action, and the resulting states arrive through that same collector. Dialer clicks go to
 * the OpenDialer interactor.
 */
package ru.telvolin.vdome.resident.intercom.contacts.ui.house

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
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.vdome.core.backend.api.NetError
import ru.telvolin.vdome.resident.intercom.contacts.ContactsAction
import ru.telvolin.vdome.resident.intercom.contacts.ContactsFeature
import ru.telvolin.vdome.resident.intercom.contacts.ContactsState
import ru.telvolin.vdome.resident.intercom.contacts.RequestState
import ru.telvolin.vdome.resident.intercom.contacts.interactor.OpenDialer
import ru.telvolin.vdome.resident.intercom.contacts.model.Company
import ru.telvolin.vdome.resident.intercom.contacts.model.Contact
import ru.telvolin.vdome.resident.intercom.contacts.ui.intercom.Retry

class HouseManagementContactsViewModel @Inject constructor(
    private val contactsFeature: ContactsFeature,
    private val openDialer: OpenDialer
) : ViewModel() {

    /**
     * Starts with no items, so observers see an empty list until the feature emits its first
     * state.
     */
    private val _state = MutableStateFlow(ContactsUiState(emptyList()))
    val state = _state.asStateFlow()

    init {
        viewModelScope.launch {
            // mapNotNull drops states that map to null, so request states other than Idle, Failed
            // and Running leave the last published list in place.
            contactsFeature.states.mapNotNull {
                when (it) {
                    ContactsState.Idle -> {
                        // Before the feature is initialized, the screen shows a single loading
                        // item.
                        ContactsUiState(listOf(ContactsUiState.Loading))
                    }
                    is ContactsState.Initialized -> {
                        // The contact list is built from the Initialized state's data only when
                        // the house management request state is Idle; Failed and Running replace
                        // it with an error or a loading item.
                        when (val requestState = it.houseManagementContactsRequestState) {
                            RequestState.Idle -> {
                                // Only the first entry of the intercom management company
                                // description is used; when that list is null or empty, company is
                                // null and the header falls back to an empty id and name.
                                val company = it.intercomManagementCompanyDescription
                                    ?.firstOrNull()

                                // Phone contacts are rebuilt from their values; this list is used
                                // only by the branch without a house management card.
                                val phones = company
                                    ?.contacts
                                    ?.filterIsInstance<Contact.Phone>()
                                    ?.map { ContactsUiState.PhoneContact(Contact.Phone(it.value)) }.orEmpty()

                                val companyCard = it.houseManagementCompanyDescription

                                // Example of the card branch: intercom contacts [Address("a"),
                                // Phone(""), Inn("1")] and a card with contacts [Phone, Address]
                                // give Company, Contact(a), Contact(1), card Company,
                                // PhoneContact, Contact, BottomRoundedCorners; the empty phone is
                                // dropped.
                                val items: List<IItemType> = if (companyCard != null) {
                                    buildList<IItemType> {
                                        val title = company?.company?.name.orEmpty()
                                        add(
                                            ContactsUiState.Company(
                                                Company(
                                                    company?.company?.id.orEmpty(),
                                                    title
                                                )
                                            )
                                        )
                                        // Intercom company contacts are added grouped by type in a
                                        // fixed order (addresses, then INN, then phones), and
                                        // entries whose value is empty are skipped.
                                        addAll(
                                            it.intercomManagementCompanyDescription
                                                ?.firstOrNull()
                                                ?.contacts
                                                ?.filterIsInstance<Contact.Address>()
                                                ?.map { ContactsUiState.Contact(Contact.Address(it.value)) }
                                                ?.filter { it.contact.value.isNotEmpty() }
                                                .orEmpty()
                                        )
                                        addAll(
                                            it.intercomManagementCompanyDescription
                                                ?.firstOrNull()
                                                ?.contacts
                                                ?.filterIsInstance<Contact.Inn>()
                                                ?.map { ContactsUiState.Contact(Contact.Inn(it.value)) }
                                                ?.filter { it.contact.value.isNotEmpty() }
                                                .orEmpty()
                                        )
                                        addAll(
                                            it.intercomManagementCompanyDescription
                                                ?.firstOrNull()
                                                ?.contacts
                                                ?.filterIsInstance<Contact.Phone>()
                                                ?.map { ContactsUiState.PhoneContact(Contact.Phone(it.value)) }
                                                ?.filter { it.phone.value.isNotEmpty() }
                                                .orEmpty()
                                        )
                                        add(ContactsUiState.Company(companyCard.company))
                                        // A card without contacts still gets its header, followed
                                        // by a placeholder item instead of an empty section.
                                        if (companyCard.contacts.isEmpty()) {
                                            add(ContactsUiState.EmptyInfoPlaceholder)
                                        } else {
                                            addAll(
                                                companyCard.contacts.map {
                                                    // Phones are wrapped as PhoneContact, and every
                                                    // other contact type is wrapped as a generic Contact
                                                    // item, keeping the card's order.
                                                    if (it is Contact.Phone) ContactsUiState.PhoneContact(it)
                                                    else ContactsUiState.Contact(it)
                                                }
                                            )
                                        }
                                        add(ContactsUiState.BottomRoundedCorners)
                                    }
                                } else {
                                    // Without a house management card, only the intercom company
                                    // section is shown: header, addresses, INN, phones, then both
                                    // rounded-corner items in a row.
                                    listOf(ContactsUiState.Company(Company(company?.company?.id.orEmpty(), company?.company?.name.orEmpty()))) +
                                            (it.intercomManagementCompanyDescription
                                                ?.firstOrNull()
                                                ?.contacts
                                                ?.filterIsInstance<Contact.Address>()
                                                ?.map { ContactsUiState.Contact(Contact.Address(it.value)) }
                                                .orEmpty()) +
                                            (it.intercomManagementCompanyDescription
                                                ?.firstOrNull()
                                                ?.contacts
                                                ?.filterIsInstance<Contact.Inn>()
                                                ?.map { ContactsUiState.Contact(Contact.Inn(it.value)) }
                                                .orEmpty()) +
                                            phones +
                                            ContactsUiState.TopRoundedCorners +
                                            ContactsUiState.BottomRoundedCorners
                                }

                                ContactsUiState(items)
                            }
                            is RequestState.Failed -> {
                                // A failed request shows one error item carrying the Retry marker
                                // in place of the contact list.
                                ContactsUiState(listOf(ErrorData(NetError.UNDEFINED, Retry)))
                            }
                            RequestState.Running -> {
                                ContactsUiState(listOf(ContactsUiState.Loading))
                            }
                            else -> null
                        }
                    }

                }
            }.onEach {
                // Each mapped UI state replaces the previous one; launchIn(this) ties the
                // collection to the coroutine launched in viewModelScope, so it stops when the
                // ViewModel is cleared.
                _state.value = it
            }.launchIn(this)
        }
    }

    fun handleOpenDialerClick(phone: String) {
        // Passes the phone string to the interactor unchanged.
        openDialer(phone)
    }

    fun handleRetryClick() {
        // Asks the feature to refetch house contacts; the outcome comes back through the states
        // collected in init, not as a return value.
        contactsFeature.handleAction(ContactsAction.Retry.HouseContactsFetch)
    }
}
