/*
 * Binds the profile row, forwarding a tap on MtsProfileView to the EventsDelegate as the item's
 * onClickEvent. The view binding is created once per holder and reused on each bind. A companion
 * regex and country code support a helper that formats Russian phone numbers.
 */
package com.ub.smartresident.ui.main.moreNew.adapter

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.ub.smartresident.databinding.ItemMoreProfileBinding
import com.ub.smartresident.ui.main.moreNew.data.MoreProfileData
import com.ub.smartresident.ui.main.moreNew.domain.MoreUiEvent
import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate
import ru.telvolin.profile.view.MtsProfileView

class MoreProfileDelegate(
    @LayoutRes private val layout: Int,
    private val delegate: EventsDelegate<MoreUiEvent>,
) : IDelegateAdapter {
    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder {
        val view = parent.inflate(layout)
        return Holder(view)
    }

    inner class Holder(view: View) : BaseHolder(view) {
        /**
         * Created once per holder so repeated binds of a recycled row do not bind the view again.
         */
        private val profileViewBinding = ItemMoreProfileBinding.bind(view)

        override fun bind(item: IItemType) {
            with(item as MoreProfileData) {
                // A new listener is set on each bind, so the click reports the event of the item
                // currently shown.
                profileViewBinding.mtsProfile.setListener(object : MtsProfileView.Listener {
                    override fun onProfileClick() {
                        delegate.onEvent(onClickEvent)
                    }
                })
            }

            super.bind(item)
        }

        /**
         * If the number matches the pattern, it is rebuilt from the groups. For example
         * 79001234567 gives +7 (900) 123-45-67. Input that does not match is returned unchanged.
         */
        private fun getPrettyPhoneLabel(phone: String): String {
            var result = phone

            phonePattern.matchEntire(phone)?.also {

                val code = countryCode
                val firstPart = it.groups[1]?.value
                val secondPart = it.groups[2]?.value
                val thirdPart = it.groups[3]?.value
                val fourPart = it.groups[4]?.value?.let { s -> "-$s" }.orEmpty()

                result = "+$code ($firstPart) $secondPart-$thirdPart$fourPart"
            }
            return result
        }

    }

    companion object {
        /**
         * Optional plus sign, a leading 7, then groups of 3, 3 and 2 digits, and any remaining
         * digits in group 4.
         */
        private val phonePattern = "^\\+?7([\\d]{3})([\\d]{3})([\\d]{2})([\\d]*)$".toRegex()
        private const val countryCode = "7"
    }

}
