/*
 * Pairs an id and a name with a Phone value.
 */
package ru.telvolin.push.data.model

class Contact(
    val id: String,
    val name: String,
    val phone: Phone
)
