/*
 * List item for the photo row with an optional address; its type code is a layout resource id
 * rather than a small fixed number.
 */
package com.ub.smartresident.ui.main.more.fragments.fragments.data

import com.ub.smartresident.R
import ru.telvolin.lib.base.presentation.adapters.IItemType

data class AddUserPhotoData(
	val stub: Boolean = false,
	val address: String?
) : IItemType {

	override fun itemId(): String = ADD_USER_PHOTO_ID

	override fun getItemType() = TYPE

	/**
	 * Uses data-class equality, so both stub and address must match.
	 */
	override fun compareItem(old: IItemType): Boolean = this == old

	companion object {
		const val TYPE = R.layout.item_add_user_photo
		const val ADD_USER_PHOTO_ID = "AddUserPhotoData"
	}
}
