/*
 * Returns a fixed, never-null company description built in memory without any request. It carries
 * one contact of each of six kinds: phone, email, INN, OGRN, address and chairman name. Company
 * receives the same text for both of its arguments.
 */
package ru.telvolin.vdome.resident.intercom.contacts.interactor

import ru.telvolin.vdome.resident.intercom.contacts.model.Company
import ru.telvolin.vdome.resident.intercom.contacts.model.Contact
import javax.inject.Inject

class GetHouseManagementDescriptionStub @Inject constructor() : GetHouseManagementDescription {

    override suspend fun invoke() = GetHouseManagementDescription.CompanyDescription(
        company = Company("УК «Пример»", "УК «Пример»"),
        contacts = listOf(
            Contact.Phone("+7 (000) 000-00-00"),
            Contact.Email("uk.example"),
            Contact.Inn("0000000000"),
            Contact.Ogrn("0000000000000"),
            Contact.Address("г. Город, ул. Примерная, д. 1, корп. 1, этаж 1, 101"),
            Contact.ChairmanName("Иванова Мария Петровна")
        )
    )
}
