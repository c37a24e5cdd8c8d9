/*
 * Defines a list item that pairs a NetError with the UiEvent to send when its action is clicked;
 * its item id comes from the error code.
 */
package com.ub.smartresident.ui.errors

import ru.telvolin.lib.base.R
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.UiEvent
import ru.telvolin.vdome.core.backend.api.NetError

data class ErrorData<out T : UiEvent>(
        val error: NetError,
        val onClickEvent: T
) : IItemType {
    companion object {
        const val ITEM_ID = "ErrorData"
        val TYPE = R.layout.item_error
    }

    override fun getItemType(): Int = TYPE

    /**
     * Two errors with the same code get the same id.
     */
    override fun itemId() = ITEM_ID + error.code

    /**
     * Data-class equality compares both the error and the click event.
     */
    override fun compareItem(old: IItemType) =
            this == old
}
