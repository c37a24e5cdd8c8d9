/*
 * List item for the full-name row, holding three name fields plus a lock flag that defaults to
 * true and an error flag.
 */
package com.ub.smartresident.ui.main.more.fragments.fragments.data

import ru.telvolin.lib.base.presentation.adapters.IItemType

data class AddUserFullNameData(
	val firstName: String,
	val lastName: String,
    val pantomimic: String,
    val isLocked: Boolean = true,
	val isError: Boolean = false
) : IItemType {

	companion object {
		const val ADD_USER_FULL_NAME_ID = "AddUserFullNameData"
	}

	override fun itemId(): String = ADD_USER_FULL_NAME_ID

	override fun getItemType(): Int = 14

	/**
	 * Compares first and last name only, so a change to pantomimic, isLocked or isError alone
	 * still returns true.
	 */
	override fun compareItem(old: IItemType): Boolean = old is AddUserFullNameData && firstName == old.firstName && lastName == old.lastName
}
