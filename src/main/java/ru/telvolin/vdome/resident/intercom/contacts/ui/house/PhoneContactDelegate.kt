/*
 * Builds and binds phone contact rows, sending taps to the view model. onCreateViewHolder inflates
 * a row and stores its binding and resources in delegate fields. Each holder then copies that
 * binding into its own field, so later creations do not change the views it binds. On bind, a
 * non-empty phone number fills the label and value and makes both the number and the call button
 * open the dialer. An empty number hides the phone section.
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
import ru.telvolin.vdome.resident.intercom.contacts.databinding.ItemHousePhoneContactBinding

class PhoneContactDelegate(private val viewModel: HouseManagementContactsViewModel) : IDelegateAdapter {

    companion object {
        private const val defaultCountryIso = "RU"
        private val formattedPhoneRegex = "^(.*? )([\\d]{1,3})( .*)$".toRegex()
    }

    /**
     * Replaced by each onCreateViewHolder call, so it always points at the most recently created
     * row.
     */
    private lateinit var views: ItemHousePhoneContactBinding
    private lateinit var resources: Resources

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder {
        val view = parent.inflate(R.layout.item_house_phone_contact)
        views = ItemHousePhoneContactBinding.bind(view)
        resources = view.resources

        return object : BaseHolder(view) {
            // Binding of this holder's own view
            private val views = this@PhoneContactDelegate.views

            override fun bind(item: IItemType) {
                super.bind(item)

                // Any other item type reaching this delegate throws a ClassCastException here.
                item as ContactsUiState.PhoneContact
                if (item.phone.value.isNotEmpty()) {
                    views.phoneView.show(true)
                    views.phoneLabelTextView.text = resources.getString(R.string.phone_main)
                    views.phoneValueTextView.text = item.phone.value
                    views.phoneValueTextView.setOnClickListener {
                        viewModel.handleOpenDialerClick(item.phone.value)
                    }
                    views.phoneCallButton.setOnClickListener {
                        viewModel.handleOpenDialerClick(item.phone.value)
                    }
                } else {
                    views.phoneView.show(false)
                }
            }
        }
    }

}
