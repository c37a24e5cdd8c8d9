/*
 * Builds the nested settings list from two delegates. It applies new lists in the same order as
 * MainSettingsAdapter: compute the diff, replace the items, then dispatch the changes.
 */
package com.ub.smartresident.ui.main.mainSettings.adapter

import androidx.recyclerview.widget.DiffUtil

import com.ub.smartresident.R
import com.ub.smartresident.ui.main.mainSettings.domain.MainSettingsUiEvent

import ru.telvolin.lib.base.presentation.adapters.BaseDiffCallBack
import ru.telvolin.lib.base.presentation.adapters.BaseMutableAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate

class SettingsAdapter(delegate: EventsDelegate<MainSettingsUiEvent>) : BaseMutableAdapter() {

    init {
        // The key is the elevators layout id while the delegate inflates the container layout. As
        // a result, items registered under that key are drawn as container rows with their own
        // inner horizontal list.
        delegateAdapters[R.layout.item_settings_elevators_main] = MainSettingsContainerDelegate(R.layout.item_settings_container_main, delegate)
        delegateAdapters[R.layout.item_settings_empty] = EmptySettings(R.layout.item_settings_empty, delegate)
    }

    override fun itemRange(updateList: List<IItemType>) {
        val result = DiffUtil.calculateDiff(BaseDiffCallBack(items, ArrayList(updateList)))
        items.clear()
        items.addAll(updateList)
        result.dispatchUpdatesTo(this)
    }
}
