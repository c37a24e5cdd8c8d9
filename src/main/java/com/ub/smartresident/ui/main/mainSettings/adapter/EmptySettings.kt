/*
 * An IDelegateAdapter row that inflates whatever layout resource it is given and binds no data of
 * its own, so it always shows the layout exactly as declared.
 */
package com.ub.smartresident.ui.main.mainSettings.adapter

import android.view.View
import android.view.ViewGroup
import com.ub.smartresident.ui.main.mainSettings.domain.MainSettingsUiEvent
import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

class EmptySettings(
    private val layout: Int,
    private val delegate: EventsDelegate<MainSettingsUiEvent>
) : IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder {
        return Holder(parent.inflate(layout))
    }


    private inner class Holder(view: View) : BaseHolder(view) {

        /**
         * Sets nothing on the view and passes the item straight to BaseHolder.bind, so the row's
         * content comes only from the layout resource.
         */
        override fun bind(item: IItemType) {
            itemView.apply {

            }
            super.bind(item)
        }
    }
}
