/*
 * Renders a tappable row that sends AddObjectClicked to the shared event delegate when it is
 * pressed anywhere.
 */
package com.ub.smartresident.ui.main.more.fragments.fragments.adapter

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.ub.smartresident.ui.main.more.fragments.fragments.data.AddUserAddObjectData
import com.ub.smartresident.ui.main.more.fragments.fragments.domain.AddUserUiEvent
import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

class AddUserAddObjectDelegate(
        @LayoutRes private val layout: Int,
        private val delegate: EventsDelegate<AddUserUiEvent>
): IDelegateAdapter {
    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder {
        return AddUserAddObjectHolder(parent.inflate(layout))
    }

    private inner class AddUserAddObjectHolder(
            view: View
    ): BaseHolder(view) {
        /**
         * The listener is set on the item view itself and replaced on every bind, so a recycled
         * view never holds more than one click handler.
         */
        override fun bind(item: IItemType) = with(this.itemView) {
            // The cast requires an AddUserAddObjectData item; any other item type bound here
            // throws ClassCastException.
            val data = item as AddUserAddObjectData
            setOnClickListener {
                delegate.onEvent(
                        AddUserUiEvent.AddObjectClicked
                )
            }
            super.bind(item)
        }
    }
}
