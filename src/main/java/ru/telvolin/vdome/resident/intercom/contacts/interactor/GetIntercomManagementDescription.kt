/*
 * Yields zero or more company descriptions, reusing the house management description type.
 */
package ru.telvolin.vdome.resident.intercom.contacts.interactor

interface GetIntercomManagementDescription {

    suspend operator fun invoke(): List<GetHouseManagementDescription.CompanyDescription>
}
