package ru.telvolin.vdome.resident.intercom.contacts.model

/**
 * A managing company (house management or intercom service) as the contacts screens show it.
 */
data class Company(val id: String, val name: String)
