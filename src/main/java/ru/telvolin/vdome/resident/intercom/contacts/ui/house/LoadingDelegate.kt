/*
 * Supplies one shared, stateless delegate that inflates the loading row layout and wraps it in a
 * holder with no binding of its own.
 */
package ru.telvolin.vdome.resident.intercom.contacts.ui.house

import android.view.ViewGroup
import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.utils.inflate
import ru.telvolin.vdome.core.utils.kotlin.extensions.show
import ru.telvolin.vdome.resident.intercom.contacts.R

object LoadingDelegate : IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder {
        val view = parent.inflate(R.layout.item_loading)
        // Runs once per created holder, and the holder has no bind override, so this is the only
        // place the row's visibility is set.
        view.show(true)
        return object : BaseHolder(view) {}
    }

}
