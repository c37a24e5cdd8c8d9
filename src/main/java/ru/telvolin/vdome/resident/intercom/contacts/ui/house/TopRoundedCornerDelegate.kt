/*
 * Provides one shared delegate that inflates the top rounded corners layout as a decorative row;
 * its holder has no bind override, so it always shows that static layout.
 */
package ru.telvolin.vdome.resident.intercom.contacts.ui.house

import android.view.ViewGroup
import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.utils.inflate
import ru.telvolin.vdome.resident.intercom.contacts.R

object TopRoundedCornerDelegate : IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder {
        val view = parent.inflate(R.layout.view_top_rounded_corners)
        return object : BaseHolder(view) {}
    }

}
