/*
 * Renders the row shown when management company numbers exist but none is confirmed, with a call
 * button and an optional popup list of phones. Binding sets the button from the row data and
 * attaches a click handler. That handler either asks to call the only phone or asks to choose one.
 * When the row's showListPhones flag is set, bind opens a phone menu anchored to the button and
 * clears the flag, so later rebinds of the same item do not reopen it. Picking a phone in the menu
 * emits CallPhoneClicked with that phone's value.
 */
package com.ub.smartresident.ui.main.counters.adapter

import android.app.Activity
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import com.skydoves.powermenu.OnMenuItemClickListener
import com.ub.smartresident.R
import com.ub.smartresident.ui.chains.emergencyServices.model.ServiceItem
import com.ub.smartresident.ui.main.bidNew.data.BidNoConfirmedData
import com.ub.smartresident.ui.main.counters.domain.CountersUiEvent
import com.ub.smartresident.ui.main.root.RootContainerActivity
import com.ub.smartresident.ui.main.root.phone_menu.PhoneCustomMenuAdapter
import com.ub.smartresident.utils.kotlin.powermenu.ActivityCustomPowerMenuLazy
import com.ub.smartresident.utils.kotlin.powermenu.PhoneCustomMenu
import ru.telvolin.design.Button
import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate
import ru.telvolin.vdome.core.utils.kotlin.extensions.show

class CounterNoConfirmedDelegate(
    private val layout: Int,
    private val delegate: EventsDelegate<CountersUiEvent>
) : IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder {
        val view = parent.inflate(layout)
        return Holder(view)
    }

    private inner class Holder(val view: View) : BaseHolder(view) {

        /**
         * One menu adapter per holder, reused on every bind; it is cleared before each fill so
         * phones from an earlier item never pile up.
         */
        private val phoneMcAdapter = PhoneCustomMenuAdapter()

        override fun bind(item: IItemType) {
            val data = item as BidNoConfirmedData
            val callButton = view.findViewById<Button>(R.id.include_not_confirmed_call_btn)
            callButton.show(data.showButton)
            // The listener is replaced on every bind because holders are recycled; it captures the
            // current item.
            setButtonListener(callButton, data)
            if (data.showListPhones) {
                showMcPhonesWithAnchor(
                    getActivity(view),
                    data.phones ?: listOf(),
                    view.findViewById(R.id.include_not_confirmed_call_btn)
                )
                // Mutates the item itself, so the popup appears once per request rather than on
                // each scroll-triggered rebind.
                data.showListPhones = false
            }
            super.bind(item)
        }

        private fun setButtonListener(button: Button, item: BidNoConfirmedData) {
            button.setOnClickListener {
                //Если один телефон, то просто выполняем звонок
                if (item.phones?.size == 1) {
                    // Null phones give a null size, which is not 1. So null, empty and multi-phone
                    // lists all go to ChoosePhoneClicked. For example, two phones lead to
                    // ChoosePhoneClicked(item), and one phone leads to CallPhoneClicked with that
                    // phone's value.
                    delegate.onEvent(CountersUiEvent.CallPhoneClicked(item.phones?.firstOrNull()?.value))
                } else {
                    delegate.onEvent(CountersUiEvent.ChoosePhoneClicked(item))
                }
            }
        }

        private fun showMcPhonesWithAnchor(
            context: Activity?,
            phoneList: List<ServiceItem>,
            anchorView: View,
        ) {
            phoneMcAdapter.clearItems()

            phoneMcAdapter.addItemList(phoneList)

            // If the context is not a RootContainerActivity (including null), the elvis operator
            // returns from the method and no menu is shown.
            val mcPhonePowerMenu by ((context as? RootContainerActivity)?.let { root ->
                ActivityCustomPowerMenuLazy(root, root, phoneMcAdapter, PhoneCustomMenu::class)
            } ?: return)

            mcPhonePowerMenu?.apply {
                // The click listener is set each time the menu is shown, and a null item sends
                // CallPhoneClicked(null).
                this.setOnMenuItemClickListener(object : OnMenuItemClickListener<ServiceItem> {
                    override fun onItemClick(position: Int, item: ServiceItem?) {
                        delegate.onEvent(CountersUiEvent.CallPhoneClicked(item?.value))
                    }
                })
            }?.showAsAnchorLeftTop(anchorView)
        }

        /**
         * Walks the ContextWrapper chain through baseContext until an Activity is found. It
         * returns null if the chain ends at a context that is not a wrapper and not an Activity.
         */
        fun getActivity(view: View): Activity? {
            var context = view.context
            while (context is ContextWrapper) {
                if (context is Activity) {
                    return context
                }
                context = context.baseContext
            }
            return null
        }
    }
}
