/*
 * Public button model: a title plus an optional EventButtonAction.
 */
package ru.telvolin.support_chat.publicapi

data class Button(
    val title: String,
    val action: EventButtonAction?
)
