/*
 * Describes the house-management contacts screen as one flat list of rows, each implementing
 * IItemType so the adapter can pick a delegate by the Int from getItemType, match rows by itemId
 * and compare them with compareItem. Most rows use a layout resource id as that Int. Singleton
 * objects cover the fixed rows: the corner caps, loading and the empty placeholder. Small wrapper
 * classes each carry one company or contact model.
 */
package ru.telvolin.vdome.resident.intercom.contacts.ui.house

import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.vdome.resident.intercom.contacts.R

/**
 * Holds the rows in display order, and the fragment hands items to the adapter on every emitted
 * state.
 */
data class ContactsUiState(val items: List<IItemType>) {
    object TopRoundedCorners : IItemType {
        val type: Int = R.layout.view_top_rounded_corners

        /**
         * The id is the layout id as text, so a type of 42 gives "42". It stays stable because the
         * object is a singleton.
         */
        override fun itemId(): String = type.toString()

        override fun getItemType(): Int = type

        /**
         * These singletons don't override equals, so == is identity and compareItem is true only
         * when the old row is this same object.
         */
        override fun compareItem(old: IItemType): Boolean = this == old
    }

    object Loading : IItemType {
        val type: Int = R.layout.item_loading

        override fun itemId(): String = "Loading"

        override fun getItemType(): Int = type

        override fun compareItem(old: IItemType): Boolean = this == old
    }

    object EmptyInfoPlaceholder : IItemType {
        val type: Int = R.layout.item_house_empty_info_placeholder

        override fun itemId(): String = "EmptyInfoPlaceholder"

        override fun getItemType(): Int = R.layout.item_house_empty_info_placeholder

        override fun compareItem(old: IItemType): Boolean = this == old
    }

    class Company(val company: ru.telvolin.vdome.resident.intercom.contacts.model.Company) :
        IItemType {
        override fun getItemType(): Int = type

        override fun itemId(): String = company.id

        /**
         * Company is not a data class, so == compares identity. A new wrapper around the same
         * company compares unequal, although its itemId still matches through company.id.
         */
        override fun compareItem(old: IItemType): Boolean = this == old

        companion object {
            val type = R.layout.item_house_company_header
        }
    }

    class Contact(val contact: ru.telvolin.vdome.resident.intercom.contacts.model.Contact) :
        IItemType {
        override fun getItemType(): Int = type

        override fun itemId(): String = contact.value

        override fun compareItem(old: IItemType): Boolean = this == old

        companion object {
            val type = R.layout.item_house_contact
        }
    }

    class AddressContact(val address: ru.telvolin.vdome.resident.intercom.contacts.model.Contact.Address) :
        IItemType {
        override fun getItemType(): Int = type

        /**
         * The suffix makes an address with value "x" get id "x1", so it doesn't share an id with a
         * row whose id is plain "x".
         */
        override fun itemId(): String = address.value + "1"

        override fun compareItem(old: IItemType): Boolean = this == old

        companion object {
            /**
             * This is the same value as Contact.type, so the adapter's delegate map routes address
             * rows to the delegate registered for Contact.
             */
            val type = R.layout.item_house_contact
        }
    }

    class InnContact(val inn: ru.telvolin.vdome.resident.intercom.contacts.model.Contact.Inn) :
        IItemType {
        override fun getItemType(): Int = type

        override fun itemId(): String = inn.value

        override fun compareItem(old: IItemType): Boolean = this == old

        companion object {
            /**
             * This is derived from the contact layout id instead of used directly, so it differs
             * from both Contact.type and AddressContact.type.
             */
            val type = R.layout.item_house_contact + 2
        }
    }

    class PhoneContact(val phone: ru.telvolin.vdome.resident.intercom.contacts.model.Contact.Phone) :
        IItemType {
        override fun getItemType(): Int = type

        override fun itemId(): String = phone.value

        override fun compareItem(old: IItemType): Boolean = this == old

        companion object {
            val type = R.layout.item_house_phone_contact
        }
    }

    object BottomRoundedCorners : IItemType {
        val type: Int = R.layout.view_bottom_rounded_corners

        override fun itemId(): String = type.toString()

        override fun getItemType(): Int = type

        override fun compareItem(old: IItemType): Boolean = this == old
    }
}
