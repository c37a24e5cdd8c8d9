/*
 * Holds an appeal's number and theme as plain strings.
 */
package ru.telvolin.support_chat

data class AppealInfo(
    val appealNumber: String,
    val appealTheme: String
)
