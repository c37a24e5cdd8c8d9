/*
 * Value type holding a command name and its data, with data-class equality.
 */
package ru.telvolin.push.data.model

data class PushCommand(
    val name: String,
    val data: String
)
