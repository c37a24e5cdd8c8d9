/*
 * Dashboard block with contact and dispatcher-chat visibility flags plus an unread message count;
 * it matches an older entry only when all three values are equal.
 */
package com.ub.smartresident.ui.main.dashboard.data

import ru.telvolin.lib.base.presentation.adapters.IItemType

data class DashboardPartnerServicesInfoData(
    val showContactsYK: Boolean,
    val showChatWithDispatcher: Boolean,
    val unreadMessagesNumber: Int
) : IItemType {

    override fun getItemType(): Int = 4

    override fun itemId(): String {
        return DASHBOARD_PARTNER_SERVICES_INFO_ID
    }

    override fun compareItem(old: IItemType): Boolean {
        // Any single change, such as the unread count going from 0 to 1, makes this return false.
        return old is DashboardPartnerServicesInfoData &&
                showContactsYK.equals(old.showContactsYK) &&
                showChatWithDispatcher.equals(old.showChatWithDispatcher) &&
                unreadMessagesNumber.equals(old.unreadMessagesNumber)
    }

    companion object {
        const val DASHBOARD_PARTNER_SERVICES_INFO_ID = "DashboardPartnerServicesInfoData"
    }

}
