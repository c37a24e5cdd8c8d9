/*
 * Defines a UI event that requests dialing the phone string it carries.
 */
package ru.telvolin.vdome.resident.intercom.contacts.ui.house

import ru.telvolin.lib.base.presentation.mvvm.UiEvent

public sealed class ContactsUiAction : UiEvent {
    public class OnPhoneDialClicked(public val phone: String) : ContactsUiAction()
}
