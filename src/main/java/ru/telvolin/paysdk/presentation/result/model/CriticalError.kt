/*
 * Result-screen configuration for a critical error, with an optional error and buttons passed on
 * to ResultScreenConfig.
 */
package ru.telvolin.paysdk.presentation.result.model

import ru.telvolin.paysdkcore.domain.model.ErrorDomainModel

internal class CriticalError(
    buttons: List<ButtonType>? = null,
    val error: ErrorDomainModel? = null
) : ResultScreenConfig(buttons = buttons)
