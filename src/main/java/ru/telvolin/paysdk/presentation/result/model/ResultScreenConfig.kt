package ru.telvolin.paysdk.presentation.result.model

/**
 * What the result screen shows: one subclass per outcome, each with its row of buttons.
 */
sealed class ResultScreenConfig(
    val buttons: List<ButtonType>? = null
)
