/*
 * Holds a contact's phone number and an optional display name.
 */
package ru.telvolin.support_chat

class ContactInfo(val number: String, val name: String?)
