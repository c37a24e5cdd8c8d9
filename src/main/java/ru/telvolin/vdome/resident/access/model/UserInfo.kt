/*
 * Plain holder of a phone and an address; it is not a data class, so equality is by identity.
 */
package ru.telvolin.vdome.resident.access.model

class UserInfo(
    val phone: String,
    val address: String
)
