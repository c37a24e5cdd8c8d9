/*
 * Returns a hard-coded list of four company descriptions. Each pairs a Company, built by passing
 * the same string twice, with a single phone contact. No dependencies are injected, so the
 * constructor is empty. Nothing in the function suspends, and each call gives the same entries.
 */
package ru.telvolin.vdome.resident.intercom.contacts.interactor

import javax.inject.Inject

import ru.telvolin.vdome.resident.intercom.contacts.model.Company
import ru.telvolin.vdome.resident.intercom.contacts.model.Contact

internal class GetIntercomManagementDescriptionStub @Inject constructor(

) : GetIntercomManagementDescription {

    /**
     * A new list is built on every call, with the entries always in the same fixed order.
     */
    override suspend fun invoke() = listOf(
        GetHouseManagementDescription.CompanyDescription(
            Company("ДК «Альфа»", "ДК «Альфа»"),
            listOf(
                Contact.Phone("+7 900 000-00-01"),
            ),
        ),
        GetHouseManagementDescription.CompanyDescription(
            Company("ДК «Бета»", "ДК «Бета»"),
            listOf(
                Contact.Phone("+7 900 000-00-02"),
            ),
        ),
        GetHouseManagementDescription.CompanyDescription(
            Company("ДК «Гамма»", "ДК «Гамма»"),
            listOf(
                Contact.Phone("+7 900 000-00-03"),
            ),
        ),
        GetHouseManagementDescription.CompanyDescription(
            Company("ДК «Дельта»", "ДК «Дельта»"),
            listOf(
                Contact.Phone("+7 900 000-00-04"),
            ),
        ),
    )
}
