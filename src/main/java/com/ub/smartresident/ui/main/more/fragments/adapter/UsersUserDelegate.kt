/*
 * Renders one row of the users list. onCreateViewHolder inflates the supplied layout. bind fills
 * in the full name, the formatted phone number and a role-plus-date line, then makes a tap on the
 * row container send UserClicked with that item through the events delegate. Every view lookup
 * uses a safe call, so a layout that lacks one of these ids just leaves that part unset.
 */
package com.ub.smartresident.ui.main.more.fragments.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.ub.smartresident.R
import com.ub.smartresident.ui.main.more.fragments.data.UsersUserData
import com.ub.smartresident.ui.main.more.fragments.domain.UsersUiEvent
import com.ub.smartresident.utils.getDateWithDotsShort
import com.ub.smartresident.utils.kotlin.extensions.toPhoneNumberFormatSimple
import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

class UsersUserDelegate(
    @LayoutRes
    private val layout: Int,
    private val delegate: EventsDelegate<UsersUiEvent>
) : IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder {
        return UsersUserHolder(parent.inflate(layout))
    }

    private inner class UsersUserHolder(itemView: View) : BaseHolder(itemView) {

        override fun bind(item: IItemType) {
            item as UsersUserData

            with(itemView) {
                findViewById<TextView>(R.id.tv_item_users_user_full_name)?.text = context.getString(
                    R.string.users_full_name,
                    item.firstName,
                    item.lastName
                )
                findViewById<TextView>(R.id.tv_item_users_user_phone_number)?.text = item.phoneNumber
                    .toPhoneNumberFormatSimple()
                findViewById<TextView>(R.id.tv_item_users_user_creation_date)?.text = showHeader(this, item)
                // setOnClickListener replaces the previous listener on every bind, so a recycled
                // holder reports the item it currently shows.
                findViewById<LinearLayout>(R.id.ll_item_users_user)?.setOnClickListener {
                    delegate.onEvent(UsersUiEvent.UserClicked(item))
                }
            }

            super.bind(item)
        }

        /**
         * Only a relationship of exactly "HOST" gets the host label, and any other value,
         * including null or different case, gets the roommate label. A space always follows the
         * label, then the formatted date text, or nothing when addedToFlatAt is null. For example,
         * a host without a date yields the host label plus a trailing space.
         */
        private fun showHeader(itemView: View, item: UsersUserData): String {
            return with(itemView) {
                (if (item.relationship != "HOST") {
                    context.getString(R.string.users_roommate)
                } else {
                    context.getString(R.string.users_host)
                }) + " " +
                        if (item.addedToFlatAt != null) {
                            context.getString(
                                R.string.users_creation_date,
                                getDateWithDotsShort(item.addedToFlatAt)
                            )
                        } else {
                            ""
                        }
            }
        }
    }
}
