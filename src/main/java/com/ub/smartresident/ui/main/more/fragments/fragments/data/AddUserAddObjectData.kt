/*
 * List item for an add-object row; it holds only a stub flag, so its id and type code are
 * constants.
 */
package com.ub.smartresident.ui.main.more.fragments.fragments.data

import ru.telvolin.lib.base.presentation.adapters.IItemType

data class AddUserAddObjectData(val stub: Boolean = true) : IItemType {

	companion object {
		const val ADD_USER_ADD_OBJECT_ID = "AddUserAddObjectData"
	}

	override fun itemId(): String = ADD_USER_ADD_OBJECT_ID

	override fun getItemType(): Int = 21

	/**
	 * Matches only another AddUserAddObjectData with an equal stub flag.
	 */
	override fun compareItem(old: IItemType): Boolean = old is AddUserAddObjectData && stub == old.stub
}
