/*
 * Declares a suspending invoke operator that returns a String, so callers invoke instances like
 * functions.
 */
package ru.telvolin.vdome.resident.intercom.contacts.interactor

interface GetPropertyId {
    suspend operator fun invoke(): String
}
