/*
 * List item for a delete-user row; it holds only a stub flag, so its id and type code are
 * constants.
 */
package com.ub.smartresident.ui.main.more.fragments.fragments.data

import ru.telvolin.lib.base.presentation.adapters.IItemType

data class AddUserDeleteUserData(val stub: Boolean = true) : IItemType {

	companion object {
		const val ADD_USER_DELETE_USER_ID = "AddUserDeleteUserData"
	}

	override fun itemId(): String = ADD_USER_DELETE_USER_ID

	override fun getItemType(): Int = 22

	/**
	 * Matches only another AddUserDeleteUserData with an equal stub flag.
	 */
	override fun compareItem(old: IItemType): Boolean = old is AddUserDeleteUserData && stub == old.stub
}
