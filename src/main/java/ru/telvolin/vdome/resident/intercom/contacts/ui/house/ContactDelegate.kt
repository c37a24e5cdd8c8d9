/*
 * Builds list rows for typed contact entries from ContactsUiState.Contact items.
 * onCreateViewHolder inflates item_house_contact and keeps the binding and Resources in fields.
 * The holder copies the binding when it is created, but reads resources from the delegate at bind
 * time. bind picks a label per Contact subtype and formats the value, or hides the whole row when
 * the value is blank.
 */
package ru.telvolin.vdome.resident.intercom.contacts.ui.house

import android.content.res.Resources
import android.view.ViewGroup
import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.utils.inflate
import ru.telvolin.vdome.core.utils.kotlin.extensions.show
import ru.telvolin.vdome.resident.intercom.contacts.R
import ru.telvolin.vdome.resident.intercom.contacts.databinding.ItemHouseContactBinding
import ru.telvolin.vdome.resident.intercom.contacts.model.Contact

internal class ContactDelegate : IDelegateAdapter {

    private lateinit var views: ItemHouseContactBinding
    /**
     * Read in bind, so it holds the Resources of the most recently inflated view, which supplies
     * the label strings.
     */
    private lateinit var resources: Resources

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder {
        val rootView = parent.inflate(R.layout.item_house_contact)
        views = ItemHouseContactBinding.bind(rootView)
        resources = rootView.resources
        return object : BaseHolder(rootView) {
            // Binding of this holder's own view
            private val views = this@ContactDelegate.views

            override fun bind(item: IItemType) {
                super.bind(item)
                val contact: ContactsUiState.Contact = item as ContactsUiState.Contact

                // A value that is empty after trimming hides the root, so the row collapses
                // entirely.
                if (contact.contact.value.trim().isNotEmpty()) {
                    views.root.show(true)
                    // Each known subtype maps to a fixed string resource. Unclassified carries its
                    // own label text, which is shown as is.
                    views.labelTextView.text = when (contact.contact) {
                        is Contact.Address -> resources.getString(R.string.address)
                        is Contact.ChairmanName -> resources.getString(R.string.chairman_name)
                        is Contact.Email -> resources.getString(R.string.email)
                        is Contact.Inn -> resources.getString(R.string.inn)
                        is Contact.Ogrn -> resources.getString(R.string.ogrn)
                        is Contact.Phone -> resources.getString(R.string.phone_main)
                        is Contact.Unclassified -> contact.contact.label
                    }
                    // Phone values get a "+" prefix, for example a stored "79001234567" is shown
                    // as "+79001234567". Other types are shown unchanged.
                    if (contact.contact is Contact.Phone) {
                        views.valueTextView.text = "+" + contact.contact.value
                    } else {
                        views.valueTextView.text = contact.contact.value
                    }
                } else {
                    views.root.show(false)
                }
            }
        }
    }
}
