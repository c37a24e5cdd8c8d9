/*
 * Public alert model: a title, a subtitle and two optional buttons.
 */
package ru.telvolin.support_chat.publicapi

data class Alert(
    val title: String,
    val subTitle: String,
    val confirmButton: Button?,
    val cancelButton: Button?
)
