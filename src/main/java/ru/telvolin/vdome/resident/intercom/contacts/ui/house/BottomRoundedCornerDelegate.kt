/*
 * Supplies a row that only inflates view_bottom_rounded_corners. Its holder does not override
 * bind, so the view stays as inflated whatever item it is given.
 */
package ru.telvolin.vdome.resident.intercom.contacts.ui.house

import android.view.ViewGroup
import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.utils.inflate
import ru.telvolin.vdome.resident.intercom.contacts.R

internal object BottomRoundedCornerDelegate : IDelegateAdapter {
    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder {
        val rootView = parent.inflate(R.layout.view_bottom_rounded_corners)
        return object : BaseHolder(rootView) {}
    }
}
