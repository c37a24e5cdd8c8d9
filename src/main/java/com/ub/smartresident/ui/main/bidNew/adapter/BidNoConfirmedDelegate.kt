/*
 * Binds the row for a resident whose access is not confirmed, offering a way to call by phone. The
 * call button sends CallPhoneClicked for a single phone, or ChoosePhoneClicked so the handler can
 * show a choice. When the item's showListPhones flag is set, binding opens a phone popup anchored
 * on that button, and taps in the popup send CallPhoneClicked. The flag is cleared on the item
 * itself, so the popup opens once per request and not on every rebind.
 */
package com.ub.smartresident.ui.main.bidNew.adapter

import android.app.Activity
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.annotation.LayoutRes
import com.ub.smartresident.R
import com.ub.smartresident.ui.chains.emergencyServices.model.ServiceItem
import com.ub.smartresident.ui.main.bidNew.data.BidNoConfirmedData
import com.ub.smartresident.ui.main.bidNew.domain.BidUiEvent
import com.ub.smartresident.ui.main.root.RootContainerActivity
import com.ub.smartresident.ui.main.root.phone_menu.PhoneCustomMenuAdapter
import com.ub.smartresident.utils.kotlin.powermenu.ActivityCustomPowerMenuLazy
import com.ub.smartresident.utils.kotlin.powermenu.PhoneCustomMenu
import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate
import ru.telvolin.vdome.core.utils.kotlin.extensions.show

class BidNoConfirmedDelegate(
    @LayoutRes private val layout: Int,
    private val delegate: EventsDelegate<BidUiEvent>
): IDelegateAdapter {
    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder =
        Holder(parent.inflate(layout))

    private inner class Holder(view: View) : BaseHolder(view) {
        // One menu adapter per holder, refilled each time the popup is shown.
        private val phoneMcAdapter = PhoneCustomMenuAdapter()

        override fun bind(item: IItemType) {
            with(itemView) {
                item as BidNoConfirmedData

                val callButton = findViewById<Button>(R.id.include_not_confirmed_call_btn)
                // show(item.showButton) sets the button's visibility from the item.
                callButton.show(item.showButton)
                callButton.setButtonListener(item)

                // The flag lives on the data object, so resetting it after showing stops scrolling
                // or a list refresh from reopening the popup. A new item with the flag set asks
                // for it again.
                if (item.showListPhones) {
                    val context = getActivity(this)
                    // A null phone list becomes an empty popup rather than a failure.
                    val phoneList = item.phones ?: emptyList()
                    showMcPhonesWithAnchor(context, phoneList, findViewById<View>(R.id.include_not_confirmed_call_btn))
                    item.showListPhones = false
                }
            }

            super.bind(item)
        }

        private fun Button.setButtonListener(item: BidNoConfirmedData) {
            setOnClickListener {
                val phoneNumber: String?

                if (item.phones?.size == 1) {
                    // Если номер всего 1, то сразу открываем приложения телефона
                    phoneNumber = item.phones?.firstOrNull()?.value
                    delegate.onEvent(BidUiEvent.CallPhoneClicked(phoneNumber))
                } else {
                    delegate.onEvent(BidUiEvent.ChoosePhoneClicked(item))
                }
            }
        }

        private fun showMcPhonesWithAnchor(
            context: Activity?,
            phoneList: List<ServiceItem>,
            anchorView: View
        ) {
            // Clearing first keeps phones from an earlier bind out of the new list.
            phoneMcAdapter.clearItems()
            phoneMcAdapter.addItemList(phoneList)
            (context as? RootContainerActivity)?.let { activity ->
                ActivityCustomPowerMenuLazy(
                    activity,
                    activity,
                    phoneMcAdapter,
                    PhoneCustomMenu::class
                ).value?.apply {
                    // Taps send the tapped entry's value. The list position is not used.
                    setOnMenuItemClickListener { position, item ->
                        val phoneNumber = item.value
                        delegate.onEvent(BidUiEvent.CallPhoneClicked(phoneNumber))
                    }

                    showAsAnchorLeftTop(anchorView)
                }
            }
        }

        // Unwraps the view's context through ContextWrapper.baseContext until it reaches an
        // Activity. For example, a theme wrapper around the activity takes one step. It returns
        // null when the chain ends without one.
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
