/*
 * Screen events for contacts: an initial load, plus a separate retry for each of the two contact
 * fetches.
 */
package ru.telvolin.vdome.resident.intercom.contacts

import ru.telvolin.lib.base.presentation.mvvm.UiEvent

sealed class ContactsAction : UiEvent {

    object Init : ContactsAction()

    sealed class Retry : ContactsAction() {
        object HouseContactsFetch : Retry()
        object IntercomContactsFetch : Retry()
    }

}
