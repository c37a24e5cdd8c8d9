/*
 * Inflates the lock row layout and binds nothing of its own; all of the row's content comes from
 * the layout resource.
 */
package com.ub.smartresident.ui.main.more.fragments.adapter

import android.view.View
import android.view.ViewGroup
import com.ub.smartresident.ui.main.more.fragments.domain.UsersUiEvent
import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

class UserLockDelegate(
    private val layout: Int,
    private val delegate: EventsDelegate<UsersUiEvent>
) : IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder =
        Holder(parent.inflate(layout))

    private inner class Holder(view: View) : BaseHolder(view) {
        override fun bind(item: IItemType) {
            // No item cast is made, so any item type routed here binds without error; only the
            // base bind below runs.
            with(itemView) {
            }
            super.bind(item)
        }
    }
}
