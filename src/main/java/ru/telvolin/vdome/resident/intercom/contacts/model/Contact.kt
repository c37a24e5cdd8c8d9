/*
 * Models contact entries as a closed set of kinds, each wrapping a raw string value; only
 * Unclassified also carries its own label.
 */
package ru.telvolin.vdome.resident.intercom.contacts.model

sealed class Contact(val value: String) {

    class Phone(value: String) : Contact(value)

    class Inn(value: String) : Contact(value)

    class Ogrn(value: String) : Contact(value)

    class ChairmanName(value: String) : Contact(value)

    class Email(value: String) : Contact(value)

    class Address(value: String) : Contact(value)

    class Unclassified(value: String, val label: String) : Contact(value)
}
