/*
 * Base type for the one-time effects the contacts screen sends out; it declares no subtypes.
 */
package ru.telvolin.vdome.resident.intercom.contacts

import ru.telvolin.lib.base.presentation.mvvm.SingleAction

sealed class ContactsEffect : SingleAction
