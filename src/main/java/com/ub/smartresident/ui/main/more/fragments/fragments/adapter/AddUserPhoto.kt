/*
 * Shows the address row of the add-user list. onCreateViewHolder inflates the given layout into a
 * holder, and its bind casts the item to AddUserPhotoData and writes the address into the title
 * view.
 */
package com.ub.smartresident.ui.main.more.fragments.fragments.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ub.smartresident.R
import com.ub.smartresident.ui.main.more.fragments.fragments.data.AddUserPhotoData
import com.ub.smartresident.ui.main.more.fragments.fragments.domain.AddUserUiEvent
import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

class AddUserPhoto(
    private val layout: Int,
    private val delegate: EventsDelegate<AddUserUiEvent>
) : IDelegateAdapter{

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder =
        AddUserPhotoHolder(
            parent.inflate(
                layout
            )
        )

    private inner class AddUserPhotoHolder(view: View): BaseHolder(view) {
        override fun bind(item: IItemType) {
            with(itemView) {
                val photoData = item as AddUserPhotoData

                // A null address leaves the title with whatever text it already had, from the
                // layout or from an earlier bind of this recycled view.
                photoData.address?.let {
                    findViewById<TextView>(R.id.tv_address_title).text = it
                }


            }
            super.bind(item)
        }
    }

}
