/*
 * Declares a suspending call that yields a management company paired with its contact list, or
 * null.
 */
package ru.telvolin.vdome.resident.intercom.contacts.interactor

import ru.telvolin.vdome.resident.intercom.contacts.model.Company
import ru.telvolin.vdome.resident.intercom.contacts.model.Contact

interface GetHouseManagementDescription {

    class CompanyDescription(
        val company: Company,
        val contacts: List<Contact>
    )

    suspend operator fun invoke(): CompanyDescription?
}
