/*
 * Declares building the final result message from an optional action type and an optional error,
 * both defaulting to null.
 */
package ru.telvolin.paysdk.domain.usecase

import ru.telvolin.paysdk.presentation.model.MTSPayActionType
import ru.telvolin.paysdk.presentation.model.MTSPayResultMessage
import ru.telvolin.paysdkcore.domain.model.ErrorDomainModel

interface ResultMessageUseCase {
    fun getResultMessage(mtsPayActionType: MTSPayActionType? = null, errorDomainModel: ErrorDomainModel? = null): MTSPayResultMessage
}
