/*
 * Plain app entry; isBorderRadius defaults to true when omitted.
 */
package ru.telvolin.profile.data.model.services

class ServiceAppItem(
    val name: Int,
    val resId: Int,
    val packageId: String,
    val url: String,
    val isBorderRadius: Boolean = true
)
