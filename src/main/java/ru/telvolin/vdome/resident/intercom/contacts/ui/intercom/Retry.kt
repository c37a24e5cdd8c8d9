/*
 * UiEvent singleton carried by the error item shown when the contacts request fails.
 */
package ru.telvolin.vdome.resident.intercom.contacts.ui.intercom

import ru.telvolin.lib.base.presentation.mvvm.UiEvent

object Retry : UiEvent
