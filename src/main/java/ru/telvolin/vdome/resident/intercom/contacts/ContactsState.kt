/*
 * UI state for the contacts screen: Idle before setup, then Initialized, where each company list
 * keeps its own RequestState beside its loaded description, both null until set.
 */
package ru.telvolin.vdome.resident.intercom.contacts

import ru.telvolin.lib.base.presentation.mvvm.UiState
import ru.telvolin.vdome.resident.intercom.contacts.interactor.GetHouseManagementDescription

sealed class ContactsState : UiState {

    object Idle : ContactsState()

    data class Initialized(
        val houseManagementContactsRequestState: RequestState? = null,
        val houseManagementCompanyDescription: GetHouseManagementDescription.CompanyDescription? = null,
        val intercomManagementCompanyRequestState: RequestState? = null,
        val intercomManagementCompanyDescription: List<GetHouseManagementDescription.CompanyDescription>? = null
    ) : ContactsState()
}
