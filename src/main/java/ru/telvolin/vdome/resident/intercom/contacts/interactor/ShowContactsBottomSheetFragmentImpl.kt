/*
 * Shows the contacts screen as a modal page. It builds an MTSModalPage with a title from a string
 * resource, embeds a ContactsFragment taken from the injected factory and turns on the close icon.
 * It then shows the page under MTSModalPage.TAG.
 */
package ru.telvolin.vdome.resident.intercom.contacts.interactor

import android.content.Context

import androidx.fragment.app.FragmentManager

import javax.inject.Inject

import ru.telvolin.design.MTSModalPage
import ru.telvolin.vdome.resident.intercom.contacts.R
import ru.telvolin.vdome.resident.intercom.contacts.ui.ContactsFragment

class ShowContactsBottomSheetFragmentImpl @Inject constructor(
    private val context: Context,
    private val fragmentFactory: ContactsFragment.Factory,
) : ShowContactsBottomSheetFragment {

    override fun invoke(fragmentManager: FragmentManager) {
        MTSModalPage.Builder()
            .title(context.getString(R.string.service_provider_contacts))
            .fragment(fragmentFactory.getContactsFragment())
            .showCloseIcon(true)
            .build()
            .show(fragmentManager, MTSModalPage.TAG)
    }
}
