/*
 * Pairs the kind of action the result screen takes with the result message that goes with it.
 */
package ru.telvolin.paysdk.presentation.result.model

import ru.telvolin.paysdk.presentation.model.MTSPayResultMessage

internal class ResultScreenAction(
    val resultScreenActionType: ResultScreenActionType,
    val resultMessage: MTSPayResultMessage
)
