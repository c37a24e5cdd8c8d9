/*
 * Renders one user row of the calls list with a switch that is on when the user is not blocked.
 * The holder never lets the switch keep a user's toggle: the listener snaps it back to the bound
 * state. Only users with canChange also send a BlockCall event carrying the user, so the real
 * change comes from the handler and a later rebind.
 */
package com.ub.smartresident.ui.main.more.fragments.calls.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.SwitchCompat

import com.ub.smartresident.R
import com.ub.smartresident.ui.main.more.fragments.calls.data.CallsUser
import com.ub.smartresident.ui.main.more.fragments.calls.domain.CallsUiEvent
import com.ub.smartresident.utils.kotlin.extensions.toPhoneNumberFormatSimple

import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

class CallsUserDelegate(
    private val layout: Int,
    private val delegate: EventsDelegate<CallsUiEvent>
) : IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder {
        return UsersUserHolder(parent.inflate(layout))
    }

    private inner class UsersUserHolder(
        view: View
    ) : BaseHolder(view) {

        override fun bind(item: IItemType) {

            val user = item as CallsUser

            itemView.findViewById<TextView>(R.id.tv_item_users_user_full_name)?.text = user.name
            val switch = itemView.findViewById<SwitchCompat>(R.id.switch_call)
            itemView.findViewById<TextView>(R.id.tv_item_users_user_phone_number)?.text =
                user.phone.toPhoneNumberFormatSimple()

            switch.apply {
                // Cleared first so a recycled row's old listener cannot fire for the previous user
                // while isChecked is set.
                setOnCheckedChangeListener(null)
                isChecked = !user.isBlocked
                // The switch always shows the current blocked state; a toggle only requests the change
                if (user.canChange) {
                    // Example: an unblocked user shows on; switching off snaps it back to on and
                    // sends BlockCall(user).
                    thumbDrawable = AppCompatResources.getDrawable(itemView.context, R.drawable.selector_thumb_white)
                    setOnCheckedChangeListener { _, _ ->
                        isChecked = !user.isBlocked
                        delegate.onEvent(CallsUiEvent.BlockCall(user))
                    }
                } else {
                    // Users that cannot be changed get the other thumb, and their toggles revert
                    // with no event.
                    thumbDrawable = AppCompatResources.getDrawable(itemView.context, R.drawable.selector_thumb)
                    setOnCheckedChangeListener { _, _ ->
                        isChecked = !user.isBlocked
                    }
                }
            }

            super.bind(item)
        }
    }
}
