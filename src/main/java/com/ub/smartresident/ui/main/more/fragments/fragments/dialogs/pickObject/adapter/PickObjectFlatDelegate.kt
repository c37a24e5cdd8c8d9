/*
 * Builds row holders from the given layout and fills each row with a flat's name, address and
 * selection state. On each bind the checkbox listener is removed before the checked state is set.
 * A new listener is then installed that writes the choice into the bound item and reports a
 * FlatCheckChanged event with that item's index.
 */
package com.ub.smartresident.ui.main.more.fragments.fragments.dialogs.pickObject.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import com.ub.smartresident.R
import com.ub.smartresident.ui.main.more.fragments.fragments.dialogs.pickObject.data.PickObjectFlatData
import com.ub.smartresident.ui.main.more.fragments.fragments.dialogs.pickObject.domain.PickObjectUiEvent
import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

// Делегат выбора объекта (квартиры)
internal class PickObjectFlatDelegate(
    private val layout: Int,
    private val delegate: EventsDelegate<PickObjectUiEvent>,
) : IDelegateAdapter {
    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder = PickObjectFlatHolder(parent.inflate(layout))

    private inner class PickObjectFlatHolder(
        itemView: View,
    ) : BaseHolder(itemView) {
        override fun bind(item: IItemType) =
            with(itemView) {
                val data = item as PickObjectFlatData

                findViewById<TextView>(R.id.tv_pick_object_flat_name)?.text =
                    data.name

                findViewById<TextView>(R.id.tv_pick_object_flat_address)?.text =
                    data.address

                findViewById<CheckBox>(R.id.cb_pick_object_flat_selected)?.apply {
                    // Clearing the listener first keeps the isChecked assignment below from firing
                    // the listener left by the row's previous item, which would report a change
                    // for a different flat.
                    setOnCheckedChangeListener(null)

                    isChecked = data.isSelected

                    // The item is changed in place as well as through the event, so rebinding this
                    // same object still shows the user's choice.
                    setOnCheckedChangeListener { _, isChecked ->
                        data.isSelected = isChecked

                        delegate.onEvent(
                            PickObjectUiEvent.FlatCheckChanged(
                                flatIndex = data.index,
                                isChecked = isChecked,
                            ),
                        )
                    }
                }

                super.bind(item)
            }
    }
}
