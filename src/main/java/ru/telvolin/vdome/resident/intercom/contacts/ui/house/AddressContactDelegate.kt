/*
 * Builds list rows for address entries and fills them from ContactsUiState.AddressContact items.
 * onCreateViewHolder inflates item_house_contact, binds it and stores the binding in a delegate
 * field. The new holder copies that binding into its own field, so a later onCreateViewHolder call
 * does not redirect it. bind shows the label and the address, or hides both when the address is
 * blank.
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

internal class AddressContactDelegate(
    private val viewModel: HouseManagementContactsViewModel,
) : IDelegateAdapter {

    /**
     * Set on each onCreateViewHolder call, before the holder object is built, because the holder
     * reads it at construction.
     */
    private lateinit var views: ItemHouseContactBinding
    private lateinit var resources: Resources

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder {
        val rootView = parent.inflate(R.layout.item_house_contact)
        views = ItemHouseContactBinding.bind(rootView)
        resources = rootView.resources
        return object : BaseHolder(rootView) {
            // Binding of this holder's own view
            private val views = this@AddressContactDelegate.views

            override fun bind(item: IItemType) {
                super.bind(item)
                // The cast throws if an item of another type is routed to this delegate.
                val addressContact: ContactsUiState.AddressContact = item as ContactsUiState.AddressContact

                // Trimming hides whitespace-only addresses too: "  " trims to "", so both views
                // are hidden.
                if (addressContact.address.value.trim().isNotEmpty()) {
                    views.labelTextView.text = "Адрес"
                    views.valueTextView.text = addressContact.address.value
                    views.valueTextView.show(true)
                    views.labelTextView.show(true)
                } else {
                    views.valueTextView.show(false)
                    views.labelTextView.show(false)
                }

            }
        }
    }
}
