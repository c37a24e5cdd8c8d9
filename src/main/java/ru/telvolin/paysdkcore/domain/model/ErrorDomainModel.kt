/*
 * Describes one error as a serializable data class; both factories leave the messages and request
 * id empty and mark the error non-fatal.
 */
package ru.telvolin.paysdkcore.domain.model

import java.io.Serializable

data class ErrorDomainModel(
    val errorType: ErrorType,
    val errorCode: String,
    var errorUserMessage: String = "",
    val errorMessage: String,
    val errorIsFatal: Boolean,
    val errorRequestId: String,
    val errorRequestMethod: ErrorRequestMethod,
    val timeError: Long = System.currentTimeMillis()
) : Serializable {

    companion object {
        fun buildNetworkLibsError(
            errorType: ErrorType,
            requestMethod: ErrorRequestMethod
        ): ErrorDomainModel {
            return ErrorDomainModel(
                errorType,
                errorType.errorCode,
                "",
                "",
                false,
                "",
                requestMethod
            )
        }

        /**
         * Gives the same values as buildNetworkLibsError(ERROR_UNKNOWN, UNKNOWN).
         */
        fun buildUnknownError(): ErrorDomainModel = ErrorDomainModel(
            ErrorType.ERROR_UNKNOWN,
            ErrorType.ERROR_UNKNOWN.errorCode,
            "",
            "",
            false,
            "",
            ErrorRequestMethod.UNKNOWN
        )
    }
}
