/*
 * Supplies the set of company ids whose intercom descriptions get fetched.
 */
package ru.telvolin.vdome.resident.intercom.contacts.interactor

interface GetIntercomCompanyIds {

    suspend operator fun invoke(): Set<String>
}
