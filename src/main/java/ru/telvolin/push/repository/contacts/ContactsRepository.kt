/*
 * Declares a suspending lookup that resolves a phone number string to a Contact.
 */
package ru.telvolin.push.repository.contacts

import ru.telvolin.push.data.model.Contact

internal interface ContactsRepository {
    suspend fun findContactByPhoneNumber(phone: String): Contact
}
