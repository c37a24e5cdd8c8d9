/*
 * Supplies the delegate for the empty-info placeholder row. It inflates the placeholder layout
 * into a holder with no binding code, so the row always looks the same.
 */
package ru.telvolin.vdome.resident.intercom.contacts.ui.house

import android.view.ViewGroup
import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.utils.inflate
import ru.telvolin.vdome.resident.intercom.contacts.R

object EmptyPlaceHolderDelegate : IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder {
        val view = parent.inflate(R.layout.item_house_empty_info_placeholder)
        return object : BaseHolder(view) {}
    }
}
