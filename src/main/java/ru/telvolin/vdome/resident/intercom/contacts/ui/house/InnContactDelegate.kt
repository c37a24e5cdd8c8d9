/*
 * Adapter delegate that inflates the house contact row layout and fills it with an INN item: a
 * fixed label plus the item's INN value.
 */
package ru.telvolin.vdome.resident.intercom.contacts.ui.house

import android.content.res.Resources
import android.view.ViewGroup
import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.utils.inflate
import ru.telvolin.vdome.resident.intercom.contacts.R
import ru.telvolin.vdome.resident.intercom.contacts.databinding.ItemHouseContactBinding

class InnContactDelegate(
    private val viewModel: HouseManagementContactsViewModel
): IDelegateAdapter {

    private lateinit var views: ItemHouseContactBinding
    private lateinit var resources: Resources
    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder {
        val view = parent.inflate(R.layout.item_house_contact)
        // The delegate-level binding is replaced on every onCreateViewHolder call; each holder
        // copies it when it is constructed, so later holders don't rebind earlier rows.
        views = ItemHouseContactBinding.bind(view)
        resources = view.resources
        return object : BaseHolder(view) {
            // Binding of this holder's own view
            private val views = this@InnContactDelegate.views

            override fun bind(item: IItemType) {
                super.bind(item)
                // The cast throws if the adapter hands this holder any item other than an
                // InnContact.
                item as ContactsUiState.InnContact

                views.labelTextView.text = "ИНН"
                views.valueTextView.text = item.inn.value
            }
        }
    }
}
