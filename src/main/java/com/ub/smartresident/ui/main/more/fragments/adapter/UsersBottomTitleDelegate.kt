/*
 * Inflates the bottom title row of the users list. bind sets no views, so the row shows only what
 * its layout defines.
 */
package com.ub.smartresident.ui.main.more.fragments.adapter

import android.view.View
import android.view.ViewGroup
import com.ub.smartresident.ui.main.more.fragments.data.UserBottomTitleData
import com.ub.smartresident.ui.main.more.fragments.domain.UsersUiEvent
import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

class UsersBottomTitleDelegate(
    private val layout: Int,
    private val delegate: EventsDelegate<UsersUiEvent>
) : IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder =
        UsersStubEmptyHolder(parent.inflate(layout))

    private inner class UsersStubEmptyHolder(view: View) : BaseHolder(view) {

        override fun bind(item: IItemType) {
            with(itemView) {
                // The cast binds no data, but it throws for any item other than
                // UserBottomTitleData, so the view type mapping must route only that item here.
                item as UserBottomTitleData

            }
            super.bind(item)
        }

    }
}
