/*
 * Builds the message handed back when the payment flow ends, picking success, error or cancel from
 * the state stored in the shared repository and filling in session id and action type.
 */
package ru.telvolin.paysdk.domain.usecase

import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdk.domain.repository.getSharedData
import ru.telvolin.paysdk.domain.repository.getSessionId
import ru.telvolin.paysdk.presentation.model.MTSPayActionType
import ru.telvolin.paysdk.presentation.model.MTSPayResultMessage
import ru.telvolin.paysdk.presentation.model.MTSPayResultType
import ru.telvolin.paysdkcore.domain.model.ErrorDomainModel

class ResultMessageUseCaseImpl(
    val shareDataRepository: ShareDataRepository
) : ResultMessageUseCase {

    override fun getResultMessage(
        mtsPayActionType: MTSPayActionType?,
        errorDomainModel: ErrorDomainModel?
    ): MTSPayResultMessage =
        when {
            shareDataRepository.getSharedData().paymentSuccessResult != null ->
                configSuccessResultMessage(mtsPayActionType)

            // The branch is chosen from the repository's stored error, but the message carries the
            // errorDomainModel argument, which may be null even here.
            shareDataRepository.error != null ->
                configErrorResultMessage(mtsPayActionType, errorDomainModel)

            else ->
                configCancelResultMessage()
        }

    /**
     * A missing action type becomes NOTHING; the payment id comes from the stored result and the
     * session id from shared data.
     */
    private fun configSuccessResultMessage(mtsPayActionType: MTSPayActionType? = null): MTSPayResultMessage =
        MTSPayResultMessage(
            MTSPayResultType.PAY_SUCCESS,
            shareDataRepository.getSharedData().paymentSuccessResult?.paymentId,
            shareDataRepository.getSessionId(),
            mtsPayActionType ?: MTSPayActionType.NOTHING
        )

    /**
     * Carries only the result type, without payment id, session id or action type.
     */
    private fun configCancelResultMessage() =
        MTSPayResultMessage(MTSPayResultType.PAY_USER_CANCEL)

    private fun configErrorResultMessage(
        mtsPayActionType: MTSPayActionType? = null,
        errorDomainModel: ErrorDomainModel?
    ): MTSPayResultMessage {
        return MTSPayResultMessage(
            MTSPayResultType.PAY_ERROR,
            null,
            shareDataRepository.getSessionId(),
            mtsPayActionType ?: MTSPayActionType.NOTHING,
            errorDomainModel
        )
    }
}
