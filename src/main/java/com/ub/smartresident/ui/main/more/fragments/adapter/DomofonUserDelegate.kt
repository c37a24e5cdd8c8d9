/*
 * Renders one intercom user row with full name, formatted phone number and a role-and-date
 * caption. A tap on the row becomes UsersUiEvent.UserClicked, with the DomofonUserData fields
 * copied into a UsersUserData payload.
 */
package com.ub.smartresident.ui.main.more.fragments.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ub.smartresident.R
import com.ub.smartresident.ui.main.more.fragments.data.DomofonUserData
import com.ub.smartresident.ui.main.more.fragments.data.UsersUserData
import com.ub.smartresident.ui.main.more.fragments.domain.UsersUiEvent
import com.ub.smartresident.utils.getDateLong
import com.ub.smartresident.utils.getDateWithDotsShort
import com.ub.smartresident.utils.kotlin.extensions.toPhoneNumberFormatSimple
import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

class DomofonUserDelegate(
    private val layout: Int,
    private val delegate: EventsDelegate<UsersUiEvent>
) : IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder =
        UsersUserHolder(parent.inflate(layout))

    private inner class UsersUserHolder(view: View) : BaseHolder(view) {

        override fun bind(item: IItemType) {
            with(itemView) {
                item as DomofonUserData

                // Safe calls skip any view the inflated layout lacks instead of throwing.
                findViewById<TextView>(R.id.tv_item_users_user_full_name)?.text =
                    context.getString(R.string.users_full_name, item.firstName, item.lastName)
                findViewById<TextView>(R.id.tv_item_users_user_phone_number)?.text =
                    item.phoneNumber.toPhoneNumberFormatSimple()
                findViewById<TextView>(R.id.tv_item_users_user_creation_date)?.text = showHeader(this, item)

                findViewById<ViewGroup>(R.id.ll_item_users_user)?.setOnClickListener {
                    // Builds the event payload at tap time from the bound item, including its id,
                    // middle name, isSelf flag and address list.
                    delegate.onEvent(
                        UsersUiEvent.UserClicked(
                            user = UsersUserData(
                                null,
                                item.firstName,
                                item.id,
                                item.lastName,
                                item.middleName,
                                item.phoneNumber,
                                "",
                                true,
                                item.isSelf,
                                domofonAddress = item.address,
                            )
                        )
                    )
                }
            }
            super.bind(item)
        }

        // Builds the caption as the host or roommate label chosen by isOwner, then a space, then
        // the creation date phrase. For example, isOwner false with an empty createdAt yields the
        // roommate label followed by a single trailing space.
        private fun showHeader(view: View, item: DomofonUserData): String {
            // A non-empty createdAt is parsed by getDateLong, reformatted by getDateWithDotsShort
            // and placed into the users_creation_date string. An empty one adds no date.
            val creationDate = if (item.createdAt.isNotEmpty()) {
                view.context.getString(
                    R.string.users_creation_date,
                    getDateWithDotsShort(getDateLong(item.createdAt))
                )
            } else ""

            return "${if (!item.isOwner) view.context.getString(R.string.users_roommate) else view.context.getString(R.string.users_host)} $creationDate"
        }
    }
}
