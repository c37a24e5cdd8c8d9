/*
 * Declares a callable action that shows the contacts sheet using the caller's FragmentManager.
 */
package ru.telvolin.vdome.resident.intercom.contacts.interactor

import androidx.fragment.app.FragmentManager

interface ShowContactsBottomSheetFragment {
    operator fun invoke(fragmentManager: FragmentManager)
}
