/*
 * Renders one assigned address in a text field. The field's end icon asks for that address to be
 * removed by sending DeleteObjectClicked with the address to the shared event delegate.
 */
package com.ub.smartresident.ui.main.more.fragments.fragments.adapter

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.google.android.material.textfield.TextInputLayout
import com.ub.smartresident.R
import com.ub.smartresident.ui.main.more.fragments.fragments.data.AddUserFlatData
import com.ub.smartresident.ui.main.more.fragments.fragments.domain.AddUserUiEvent
import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

class AddUserFlatDelegate(
        @LayoutRes private val layout: Int,
        private val delegate: EventsDelegate<AddUserUiEvent>
): IDelegateAdapter {
    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder {
        return AddUserFlatHolder(parent.inflate(layout))
    }

    private inner class AddUserFlatHolder(
            view: View
    ): BaseHolder(view) {
        override fun bind(item: IItemType) = with(this.itemView) {
            val data = item as AddUserFlatData
            // The lookup is nullable, so a layout without this field binds nothing here but still
            // reaches super.bind.
            val layoutTIL = this.findViewById<View>(R.id.til_item_add_user_flat) as TextInputLayout?
            if (layoutTIL != null) {
                val text = layoutTIL.editText
                // The address is written only while the field is unfocused, so a rebind during
                // typing neither overwrites the input nor moves the cursor.
                if (text != null && !text.hasFocus()) {
                    text.setText(data.address)
                }
                // The listener captures the address of the item bound now and is replaced on each
                // bind, so a recycled row always reports its current address.
                layoutTIL.setEndIconOnClickListener {
                        delegate.onEvent(
                                AddUserUiEvent.DeleteObjectClicked(
                                        data.address
                                )
                        )
                }
            }
            super.bind(item)
        }
    }
}
