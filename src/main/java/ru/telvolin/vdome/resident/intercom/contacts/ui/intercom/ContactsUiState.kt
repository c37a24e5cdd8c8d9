/*
 * Holds the intercom contacts list, whose two row types return a layout id from getItemType that
 * adapters use to choose a delegate.
 */
package ru.telvolin.vdome.resident.intercom.contacts.ui.intercom

import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.vdome.resident.intercom.contacts.R
import ru.telvolin.vdome.resident.intercom.contacts.model.Company
import ru.telvolin.vdome.resident.intercom.contacts.model.Contact

data class ContactsUiState(
	val items: List<IItemType>
) {

	object Loading : IItemType {
		val type = R.layout.item_loading

		override fun itemId() = "Loading"
		override fun getItemType() = type
		override fun compareItem(old: IItemType) = this == old
	}

	class PhoneContact(
		val company: Company,
		val phone: Contact.Phone
	) : IItemType {
		companion object {
			val type = R.layout.item_intercom_phone_contact
		}

		/**
		 * Rows with the same phone value get the same id, even under different companies.
		 */
		override fun itemId() = phone.value
		override fun getItemType() = type
		/**
		 * PhoneContact is not a data class, so this is true only when old is the same instance.
		 */
		override fun compareItem(old: IItemType) = this == old
	}

}
