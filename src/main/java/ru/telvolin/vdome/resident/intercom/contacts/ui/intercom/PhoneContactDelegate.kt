/*
 * Renders phone contact items in a delegate-based list. onCreateViewHolder inflates and binds the
 * item layout, then returns a holder whose bind fills in the company label and number and sends
 * call clicks to the view model. The `views` and `resources` fields are overwritten each time a
 * holder is created, so each holder copies the binding it was created with.
 */
package ru.telvolin.vdome.resident.intercom.contacts.ui.intercom

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.utils.inflate
import ru.telvolin.vdome.core.utils.kotlin.extensions.show
import ru.telvolin.vdome.resident.intercom.contacts.R
import ru.telvolin.vdome.resident.intercom.contacts.databinding.ItemIntercomPhoneContactBinding

class PhoneContactDelegate(
    private val viewModel: IntercomManagementContactsViewModel
) : IDelegateAdapter {

    private lateinit var views: ItemIntercomPhoneContactBinding

    private lateinit var resources: Resources

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder {
        val view = parent.inflate(R.layout.item_intercom_phone_contact)
        views = ItemIntercomPhoneContactBinding.bind(view)
        // This field is shared by all holders; bind reads it from whichever view was inflated
        // last.
        resources = view.resources

        return object : BaseHolder(view) {
            // Each holder keeps the binding of its own item view
            private val itemViews = views

            override fun bind(item: IItemType) {
                super.bind(item)

                // The cast throws ClassCastException if the adapter routes any other item type to
                // this delegate.
                item as ContactsUiState.PhoneContact

                when {
                    // An empty number hides the whole phone view. Because holders are reused, the
                    // other branch must call show(true) to restore the view.
                    item.phone.value.isNotEmpty() -> {
                        itemViews.apply {
                            phoneView.show(true)
                            phoneLabelTextView.text = resources.getString(
                                R.string.intercom_name_pattern,
                                item.company.name
                            )
                            // The stored number has no leading plus, so one is added for both
                            // display and dialing; a value of "123" becomes "+123".
                            phoneValueTextView.text = "+${item.phone.value}"
                            phoneCallButton.setOnClickListener {
                                viewModel.handleOpenDialerClick("+${item.phone.value}")
                            }
                        }
                    }

                    else -> {
                        itemViews.phoneView.show(false)
                    }
                }
            }
        }
    }
}
