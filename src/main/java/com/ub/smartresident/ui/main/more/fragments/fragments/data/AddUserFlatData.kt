/*
 * List item holding a flat's address and an optional resident flat record, with a fixed id and
 * type code 18.
 */
package com.ub.smartresident.ui.main.more.fragments.fragments.data

import com.ub.smartresident.backend.models.answer.ResidentFlatItem
import ru.telvolin.lib.base.presentation.adapters.IItemType

data class AddUserFlatData(
	val address: String,
    val residentFlatItem: ResidentFlatItem?
) : IItemType {

	companion object {
		const val ADD_USER_FLAT_ID = "AddUserFlatData"
	}

	override fun itemId(): String = ADD_USER_FLAT_ID

	override fun getItemType(): Int = 18

	/**
	 * Only the address is compared, so a change in residentFlatItem alone still counts as matching
	 * content.
	 */
	override fun compareItem(old: IItemType): Boolean = old is AddUserFlatData && address == old.address
}
