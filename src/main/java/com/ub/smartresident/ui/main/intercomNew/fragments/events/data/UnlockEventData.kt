/*
 * Holds one unlock event row with title, subtitle, time, an optional image by URL or id, a
 * fallback drawable and a linked IncomingCallEventData. It also carries edit-mode and checked
 * flags, and reports item_event_unlock as its view type.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.events.data

import androidx.annotation.DrawableRes
import com.ub.smartresident.R
import ru.telvolin.lib.base.presentation.adapters.IItemType

data class UnlockEventData(
    val id: String?,
    override val createdDate: String,
    val title: String,
    val subTitle: String,
    val time: String,
    val imgUrl: String? = null,
    val imgId: String? = null,
    @DrawableRes val emptyImg: Int,
    val incomingCallEventData: IncomingCallEventData,
    val isEditMode: Boolean,
    val isChecked: Boolean
) : BaseEvent {

    /**
     * A null id turns into the text "null", so all rows without an id share one key.
     */
    override fun itemId() = "$ITEM_ID$id"

    /**
     * Equality covers isEditMode and isChecked too, so toggling edit mode or selection makes the
     * item compare as changed.
     */
    override fun compareItem(old: IItemType) = this == old

    override fun getItemType() = TYPE

    companion object {
        const val ITEM_ID = "UnlockEventData"
        const val TYPE = R.layout.item_event_unlock
    }
}
