/*
 * Declares a callable action that takes a phone string and returns nothing.
 */
package ru.telvolin.vdome.resident.intercom.contacts.interactor

interface OpenDialer {
    operator fun invoke(phone: String)
}
