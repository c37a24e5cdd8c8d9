/*
 * Renders a tappable row that sends DeleteUserClicked to the shared event delegate when any part
 * of it is pressed.
 */
package com.ub.smartresident.ui.main.more.fragments.fragments.adapter

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.ub.smartresident.ui.main.more.fragments.fragments.data.AddUserDeleteUserData
import com.ub.smartresident.ui.main.more.fragments.fragments.domain.AddUserUiEvent
import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

class AddUserDeleteUserDelegate(
        @LayoutRes private val layout: Int,
        private val delegate: EventsDelegate<AddUserUiEvent>
): IDelegateAdapter {
    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder {
        return AddUserDeleteUserHolder(parent.inflate(layout))
    }

    private inner class AddUserDeleteUserHolder(
            view: View
    ): BaseHolder(view) {
        /**
         * Setting the click listener on each bind replaces the previous one rather than adding to
         * it, so a recycled row fires a single event per tap.
         */
        override fun bind(item: IItemType) = with(this.itemView) {
            // The cast requires an AddUserDeleteUserData item; binding any other type throws
            // ClassCastException.
            val data = item as AddUserDeleteUserData
            setOnClickListener {
                delegate.onEvent(
                        AddUserUiEvent.DeleteUserClicked
                )
            }
            super.bind(item)
        }
    }
}
