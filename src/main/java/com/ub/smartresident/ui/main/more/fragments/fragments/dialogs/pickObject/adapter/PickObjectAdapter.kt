/*
 * Registers the only row delegate for the flat picker list and hands it the events delegate, so
 * checkbox changes in rows are reported as PickObjectUiEvent values.
 */
package com.ub.smartresident.ui.main.more.fragments.fragments.dialogs.pickObject.adapter

import com.ub.smartresident.R
import com.ub.smartresident.ui.main.more.fragments.fragments.dialogs.pickObject.domain.PickObjectUiEvent
import ru.telvolin.lib.base.presentation.adapters.BaseMutableAdapter
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate

// Адаптер выбора объектов (квартир)
internal class PickObjectAdapter(
    delegate: EventsDelegate<PickObjectUiEvent>,
) : BaseMutableAdapter() {
    /**
     * The key 22 must stay equal to what PickObjectFlatData.getItemType() returns, or the rows and
     * this delegate no longer pair up.
     */
    init {
        // 22 - тип элемента PickObjectFlatData
        delegateAdapters.put(
            22,
            PickObjectFlatDelegate(
                R.layout.item_pick_object_flat,
                delegate,
            ),
        )
    }
}
