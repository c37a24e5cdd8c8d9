/*
 * Supplies the row for the users list's empty-state placeholder. onCreateViewHolder inflates the
 * given layout, and the holder's bind only casts the item and passes it to the base class.
 */
package com.ub.smartresident.ui.main.more.fragments.adapter

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.ub.smartresident.ui.main.more.fragments.data.UsersStubEmptyData
import com.ub.smartresident.ui.main.more.fragments.domain.UsersUiEvent
import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

class UsersStubEmptyDelegate(
    @LayoutRes
    private val layout: Int,
    private val delegate: EventsDelegate<UsersUiEvent>
) : IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder {
        val view = parent.inflate(layout)
        return UsersStubEmptyHolder(view)
    }

    private inner class UsersStubEmptyHolder(itemView: View) : BaseHolder(itemView) {

        override fun bind(item: IItemType) {
            // The cast throws ClassCastException for any other item type, so only
            // UsersStubEmptyData items may be routed here.
            item as UsersStubEmptyData

            super.bind(item)
        }
    }
}
