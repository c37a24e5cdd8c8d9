/*
 * Builds the main settings list by registering one row delegate per item kind in the base
 * adapter's delegateAdapters map. Every delegate shares the same event delegate. New content
 * arrives as whole lists through itemRange, which applies them by diffing against the current
 * items.
 */
package com.ub.smartresident.ui.main.mainSettings.adapter

import androidx.recyclerview.widget.DiffUtil

import com.ub.smartresident.R
import com.ub.smartresident.ui.errors.ErrorData
import com.ub.smartresident.ui.errors.ErrorDelegate
import com.ub.smartresident.ui.main.mainSettings.domain.MainSettingsUiEvent

import ru.telvolin.lib.base.presentation.adapters.BaseDiffCallBack
import ru.telvolin.lib.base.presentation.adapters.BaseMutableAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate

class MainSettingsAdapter(delegate: EventsDelegate<MainSettingsUiEvent>) : BaseMutableAdapter() {

    init {
        // The error row is keyed by ErrorData.TYPE. Each entry below is keyed by the same layout
        // id its delegate inflates.
        delegateAdapters[ErrorData.TYPE] = ErrorDelegate(R.layout.item_error, delegate)

        delegateAdapters[R.layout.item_settings_cameras_main] = MainSettingsCamerasDelegate(R.layout.item_settings_cameras_main, delegate)
        delegateAdapters[R.layout.item_settings_intercoms_main] = MainSettingsIntercomsDelegate(R.layout.item_settings_intercoms_main, delegate)
        delegateAdapters[R.layout.item_settings_elevators_main] = MainSettingsElevatorsDelegate(R.layout.item_settings_elevators_main, delegate)

        delegateAdapters[R.layout.item_no_internet] = NoInternetDelegate(R.layout.item_no_internet, delegate)
    }

    override fun itemRange(updateList: List<IItemType>) {
        // The diff is computed before items is cleared, because the callback is handed the live
        // items list. Dispatching only after the new contents are in place makes the change
        // notifications describe the list the adapter now holds.
        val result = DiffUtil.calculateDiff(BaseDiffCallBack(items, ArrayList(updateList)))
        items.clear()
        items.addAll(updateList)
        result.dispatchUpdatesTo(this)
    }
}
