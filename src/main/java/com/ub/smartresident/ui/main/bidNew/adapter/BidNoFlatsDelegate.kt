/*
 * Binds the placeholder row shown when the user has no flats. The splash is made visible, and the
 * add-flat button sends AddFlatButtonClicked through the shared events delegate so the screen's
 * handler can start adding a flat.
 */
package com.ub.smartresident.ui.main.bidNew.adapter

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.ub.smartresident.R
import com.ub.smartresident.ui.main.bidNew.data.BidNoFlatsData
import com.ub.smartresident.ui.main.bidNew.domain.BidUiEvent
import ru.telvolin.design.Button
import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate
import ru.telvolin.vdome.core.utils.kotlin.extensions.show

class BidNoFlatsDelegate(
    @LayoutRes private val layout: Int,
    private val delegate: EventsDelegate<BidUiEvent>
): IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder =
        Holder(parent.inflate(layout))

    private inner class Holder(view: View) : BaseHolder(view) {
        override fun bind(item: IItemType) = with(itemView) {
            item as BidNoFlatsData
            // Forced visible on every bind, so a recycled view never keeps a hidden splash.
            findViewById<View>(R.id.include_no_flats_splash).show(true)
            // The listener is set again on each bind, replacing the previous one. It carries no
            // item data, only the fixed event.
            findViewById<Button>(R.id.include_no_flats_add_flat_btn).setOnClickListener {
                delegate.onEvent(BidUiEvent.AddFlatButtonClicked)
            }

            super.bind(item)
        }
    }
}
