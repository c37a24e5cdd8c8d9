package ru.telvolin.support_chat.publicapi

import ru.telvolin.support_chat.publicapi.string.StringDescriptor

/** A support phone number shown on the calls screen, with its description. */
data class PhoneNumberItem(val phoneNumber: PhoneNumber, val description: StringDescriptor, val type: Type) {
    enum class Type { Common }
}
