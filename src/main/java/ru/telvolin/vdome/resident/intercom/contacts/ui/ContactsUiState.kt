/*
 * Carries the one flag ContactsFragment uses to set the page count and hide the tab strip.
 */
package ru.telvolin.vdome.resident.intercom.contacts.ui

class ContactsUiState(
    val hideIntercoms: Boolean,
)
