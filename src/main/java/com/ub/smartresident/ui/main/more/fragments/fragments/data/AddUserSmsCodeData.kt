/*
 * Immutable state for one SMS-code list item, with fixed id and item type 16. compareItem reports
 * equal content only when smsCode, timeoutSecondsLeft and showError match.
 */
package com.ub.smartresident.ui.main.more.fragments.fragments.data

import ru.telvolin.lib.base.presentation.adapters.IItemType

data class AddUserSmsCodeData(
    val smsCode: String = "",
    val phoneNumber: String,
    val timeoutSecondsLeft: Int = 30,
    val showError: Boolean = false,
    val isLoading: Boolean,
    val token: String? = null
) : IItemType {
    companion object {
        const val ADD_USER_SMS_CODE_ID = "AddUserSmsCodeData"
    }

    override fun getItemType() = 16

    override fun itemId() = ADD_USER_SMS_CODE_ID

    /**
     * phoneNumber, isLoading and token are not compared, so changing only them counts as
     * unchanged.
     */
    override fun compareItem(old: IItemType): Boolean {
        if (old !is AddUserSmsCodeData) return false
        return smsCode == old.smsCode
                && timeoutSecondsLeft == old.timeoutSecondsLeft
                && showError == old.showError
    }
}
