/*
 * Carries one user shown in the calls list, with a name, a phone, the apartment and user ids, and
 * flags for blocked, admin and changeable state.
 */
package com.ub.smartresident.ui.main.more.fragments.calls.data

import com.ub.smartresident.R
import ru.telvolin.lib.base.presentation.adapters.IItemType

data class CallsUser(
    val name: String,
    val phone: String,
    val isBlocked: Boolean,
    val apartmentId: String,
    val userId: String,
    val isAdmin: Boolean = false,
    val canChange: Boolean = false
) : IItemType {
    /**
     * The id rests on userId alone, while compareItem compares every field. A user whose name or
     * flag changed still has the same id but no longer matches by content.
     */
    override fun itemId(): String {
        return userId
    }

    override fun compareItem(old: IItemType): Boolean {
        return this == old
    }

    override fun getItemType(): Int {
        return TYPE
    }

    companion object {
        const val TYPE = R.layout.item_call_user
    }
}
