/*
 * Builds the view holder for the empty-state stub row of the calls list. onCreateViewHolder
 * inflates the layout passed to the constructor and wraps it in a holder whose bind casts the item
 * to UsersStubEmptyData before passing it on to the base bind.
 */
package com.ub.smartresident.ui.main.more.fragments.calls.adapter

import android.view.View
import android.view.ViewGroup
import com.ub.smartresident.ui.main.more.fragments.calls.domain.CallsUiEvent
import com.ub.smartresident.ui.main.more.fragments.data.UsersStubEmptyData
import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

class UsersStubEmptyDelegate(
    private val layout: Int,
    private val delegate: EventsDelegate<CallsUiEvent>
) : IDelegateAdapter {

    private inner class UsersStubEmptyHolder(view: View) : BaseHolder(view) {
        override fun bind(item: IItemType) {
            // This cast throws ClassCastException if any other item type reaches this holder.
            val data = item as UsersStubEmptyData
            super.bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder {
        return UsersStubEmptyHolder(parent.inflate(layout))
    }
}
