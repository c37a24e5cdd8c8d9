/*
 * Wraps a numeric code and an error model in an exception whose text is just the model's text.
 */
package ru.telvolin.paysdkcore.domain.exception

import ru.telvolin.paysdkcore.domain.model.ErrorDomainModel
import ru.telvolin.paysdkcore.domain.model.ErrorRequestMethod
import ru.telvolin.paysdkcore.domain.model.ErrorType

class PaySdkException(
    val code: Int,
    val payError: ErrorDomainModel = ErrorDomainModel.buildNetworkLibsError(
        ErrorType.ERROR_UNKNOWN,
        ErrorRequestMethod.UNKNOWN
    ),
    cause: Throwable? = null
) : Exception(cause) {

    override fun toString(): String {
        return payError.toString()
    }
}
