/*
 * List item for the phone-number row, holding the number, flags for adding from contacts,
 * verification and locking, an optional token and an error flag.
 */
package com.ub.smartresident.ui.main.more.fragments.fragments.data

import ru.telvolin.lib.base.presentation.adapters.IItemType

data class AddUserPhoneNumberData(
	val phoneNumber: String,
    val showAddFromContacts: Boolean,
    val showVerifyNumber: Boolean = false,
    val isVerified: Boolean = false,
    val isLocked: Boolean = false,
	val token: String? = null,
	val isError: Boolean = false
) : IItemType {

	override fun getItemType() = 15

	override fun itemId(): String {
		return ADD_USER_PHONE_NUMBER_ID
	}

	/**
	 * Compares the number and the four flags before token; token and isError are left out, so a
	 * change in only those returns true.
	 */
	override fun compareItem(old: IItemType): Boolean {
		return old is AddUserPhoneNumberData &&
			phoneNumber == old.phoneNumber &&
			showAddFromContacts == old.showAddFromContacts &&
			showVerifyNumber == old.showVerifyNumber &&
			isVerified == old.isVerified &&
			isLocked == old.isLocked
	}

	companion object {
		const val ADD_USER_PHONE_NUMBER_ID = "AddUserPhoneNumberData"
	}
}
