/*
 * Shows the no-connection row and lets the user retry: pressing its button sends
 * UsersUiEvent.Update through the shared events delegate.
 */
package com.ub.smartresident.ui.main.more.fragments.adapter

import android.view.View
import android.view.ViewGroup
import com.ub.smartresident.R
import com.ub.smartresident.ui.main.more.fragments.data.NoInternetData
import com.ub.smartresident.ui.main.more.fragments.domain.UsersUiEvent
import ru.telvolin.design.Button
import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

class NoInternetDelegate(
    private val layout: Int,
    private val delegate: EventsDelegate<UsersUiEvent>
) : IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder =
        Holder(parent.inflate(layout))

    private inner class Holder(view: View) : BaseHolder(view) {
        override fun bind(item: IItemType) {
            with(itemView) {
                // The cast fails for any item other than NoInternetData, so this delegate must be
                // registered only for that type.
                item as NoInternetData

                // Setting the listener on each bind replaces the previous one, so a recycled row
                // sends Update only once per press.
                findViewById<Button>(R.id.error_info_button).setOnClickListener {
                    delegate.onEvent(UsersUiEvent.Update)
                }
            }
            super.bind(item)
        }
    }
}
