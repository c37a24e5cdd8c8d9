package ru.telvolin.support_chat.publicapi

import ru.telvolin.support_chat.publicapi.string.StringDescriptor
import ru_telvolin.chat_domain.R

/** A support phone number shown on the calls screen, with its description. */
data class PhoneNumberItem(val phoneNumber: PhoneNumber, val description: StringDescriptor, val type: Type) {
    enum class Type { Common }

    /** The number as its cell on the calls screen shows it. */
    val phone: String get() = phoneNumber.string

    /** The cell's icon; every type shows the phone icon. */
    val icon: Int get() = R.drawable.ic_phone
}
