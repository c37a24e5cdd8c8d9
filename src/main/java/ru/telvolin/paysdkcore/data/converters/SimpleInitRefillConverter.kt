/*
 * Builds the refill-init request from the service token and an optional SSO token. It also maps
 * the init response to SimpleRefillInit, handing payer data to the injected ProfileConverter.
 */
package ru.telvolin.paysdkcore.data.converters

import ru.telvolin.paysdkcore.data.model.simple.refill.request.SimpleRefillInitRequest
import ru.telvolin.paysdkcore.data.model.simple.refill.response.SimpleRefillInitResponse
import ru.telvolin.paysdkcore.domain.model.simple.refill.SimpleRefillInit

class SimpleInitRefillConverter(
    private val profileConverter: ProfileConverter,
) {

    fun convertToDomain(response: SimpleRefillInitResponse): SimpleRefillInit {
        return SimpleRefillInit(
            sessionId = response.sessionId,
            sessionTimeOut = response.sessionTimeOut.toInt(),
            payerData = profileConverter.convertToDomain(response.payerData),
        )
    }

    /**
     * ssoTokenId is sent under the name accessToken and passes through as null when the caller has
     * none.
     */
    fun convertToData(
        serviceToken: String,
        ssoTokenId: String?,
    ): SimpleRefillInitRequest {
        return SimpleRefillInitRequest(
            serviceToken = serviceToken,
            accessToken = ssoTokenId,
        )
    }
}
