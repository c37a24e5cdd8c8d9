/*
 * Pairs an Int name with a url; data class equality compares both.
 */
package ru.telvolin.profile.data.model.services

data class ServiceLink(
    val name: Int,
    val url: String
)
