/*
 * Renders a header row that takes no input. Its holder only checks the item type and passes the
 * item to the base binding, with no listeners and no per-item view updates.
 */
package com.ub.smartresident.ui.main.more.fragments.fragments.adapter

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.ub.smartresident.ui.main.more.fragments.fragments.data.AddUserHeaderAvailableObjectsData
import com.ub.smartresident.ui.main.more.fragments.fragments.domain.AddUserUiEvent
import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

class AddUserHeaderAvailableObjectsDelegate(
        @LayoutRes private val layout: Int,
        private val delegate: EventsDelegate<AddUserUiEvent>
): IDelegateAdapter {
    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder {
        return AddUserHeaderAvailableObjectsHolder(parent.inflate(layout))
    }

    private inner class AddUserHeaderAvailableObjectsHolder(
            view: View
    ): BaseHolder(view) {
        /**
         * The cast requires an AddUserHeaderAvailableObjectsData item and throws
         * ClassCastException for any other type; nothing else in the row changes from one item to
         * the next.
         */
        override fun bind(item: IItemType) {
            val data = item as AddUserHeaderAvailableObjectsData
            super.bind(item)
        }
    }
}
