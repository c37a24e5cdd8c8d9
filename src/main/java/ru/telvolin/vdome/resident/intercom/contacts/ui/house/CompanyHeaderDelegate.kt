/*
 * Builds header rows that show a ContactsUiState.Company's name in the inflated view, whose root
 * is itself the text view. The binding passes from the singleton's field to each holder at
 * construction, and bind hides the row when the name is empty.
 */
package ru.telvolin.vdome.resident.intercom.contacts.ui.house

import android.view.ViewGroup
import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.utils.inflate
import ru.telvolin.vdome.core.utils.kotlin.extensions.show
import ru.telvolin.vdome.resident.intercom.contacts.R
import ru.telvolin.vdome.resident.intercom.contacts.databinding.ItemHouseCompanyHeaderBinding

internal object CompanyHeaderDelegate : IDelegateAdapter {

    /**
     * Being on an object, this field is shared by every adapter that uses this delegate. It is
     * only safe to read inside the holder's initializer, right after assignment.
     */
    private lateinit var views: ItemHouseCompanyHeaderBinding

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder {
        val rootView = parent.inflate(R.layout.item_house_company_header)
        views = ItemHouseCompanyHeaderBinding.bind(rootView)
        return object : BaseHolder(rootView) {
            // Binding of this holder's own view
            private val views = this@CompanyHeaderDelegate.views

            override fun bind(item: IItemType) {
                super.bind(item)
                val company: ContactsUiState.Company = item as ContactsUiState.Company

                // There is no trim here, so a name of spaces is shown as blank text rather than
                // hidden.
                if (company.company.name.isNotEmpty()) {
                    views.root.text = company.company.name
                    views.root.show(true)
                } else {
                    views.root.show(false)
                }
            }
        }
    }
}
