/*
 * List item for the available-objects header, carrying only a stub flag, so every instance shares
 * one id and type code.
 */
package com.ub.smartresident.ui.main.more.fragments.fragments.data

import ru.telvolin.lib.base.presentation.adapters.IItemType

data class AddUserHeaderAvailableObjectsData(val stub: Boolean = true) : IItemType {

	companion object {
		const val ADD_USER_HEADER_AVAILABLE_OBJECTS_ID = "AddUserHeaderAvailableObjectsData"
	}

	override fun itemId(): String = ADD_USER_HEADER_AVAILABLE_OBJECTS_ID

	override fun getItemType(): Int = 17

	/**
	 * Matches only another AddUserHeaderAvailableObjectsData with an equal stub flag.
	 */
	override fun compareItem(old: IItemType): Boolean = old is AddUserHeaderAvailableObjectsData && stub == old.stub
}
