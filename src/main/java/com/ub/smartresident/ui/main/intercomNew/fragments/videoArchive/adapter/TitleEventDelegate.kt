/*
 * Binds a title row: onCreateViewHolder inflates the given layout, and each bind casts the item to
 * TitleEvent and writes its text into event_title before the base bind runs.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.ub.smartresident.R
import com.ub.smartresident.ui.main.intercomNew.fragments.events.data.TitleEvent
import com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.domain.VideoArchiveUiEvent
import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

class TitleEventDelegate(
    @LayoutRes private val layout: Int,
    private val delegate: EventsDelegate<VideoArchiveUiEvent>
) : IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder {
        return Holder(parent.inflate(layout))
    }

    private inner class Holder(view: View) : BaseHolder(view) {

        /**
         * Any item that is not a TitleEvent makes the cast throw ClassCastException.
         */
        override fun bind(item: IItemType) {
            (item as TitleEvent).apply {
                itemView.findViewById<TextView>(R.id.event_title).setText(text)
            }
            super.bind(item)
        }

    }
}
