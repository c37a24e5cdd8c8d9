/*
 * Lists error kinds, each with a code string, and resolves a code to its kind by a linear search
 * in declaration order, falling back to ERROR_UNKNOWN.
 */
package ru.telvolin.paysdkcore.domain.model

enum class ErrorType(val errorCode: String) {

    ERROR_PROCESSING_OPERATION("00199997"),
    ERROR_VALIDATION_DATA("00199998"),
    ERROR_UNEXPECTED("00199999"),

    ERROR_SESSION_NOT_FOUND("00100001"),
    ERROR_INVALID_WEBSSO_TOKEN("00100002"),
    ERROR_PAYMENT_IS_COMPLETED("00100003"),
    ERROR_BROKEN_OPERATION("00100004"),
    ERROR_MISSING_HEADER("00100005"),
    ERROR_INVALID_HEADER_FORMAT("00100006"),
    ERROR_REPEAT_REQUEST_CODE("00100007"),
    ERROR_REPEATED_SMS_CODE_IS_EXCEEDED("00100008"),
    NO_PARES_VALUE("00100010"),
    ERROR_NO_PAYMENT_TOOLS("00100011"),
    CHANGE_PAYMENT_TOOL("00100013"),
    EXCEEDING_THE_LIMIT_OF_OPERATIONS("00100014"),
    REFILL_IS_NOT_POSSIBLE("00100039"),

    ERROR_INVALID_CONFIRMATION_CODE("02005001"),
    ERROR_CARD_EXPIRED("02005002"),
    ERROR_INVALID_CONFIRMATION("02005003"),
    ERROR_PAY_SESSION("02005008"),
    ERROR_INSUFFICIENT_FUNDS("02005009"),
    ERROR_INVALID_CARD_CVC("02005011"),
    ERROR_INVALID_CARD_DATE("02005013"),
    ERROR_INVALID_CARD_NUMBER("02005014"),
    ERROR_INVALID_CARD_HOLDER_NAME("02005015"),
    ACQUIRING_BANK_REFUSAL("02005016"),
    REFUSAL_OF_THE_ISSUING_BANK("02005017"),

    ERROR_PROVIDER_UNAVAILABLE("03000001"),
    ERROR_SUBSCRIPTION_NOT_FOUND("03000007"),
    ERROR_INVALID_OPERATION_FOR_SUBSCRIPTION("03000008"),
    ERROR_PROCESSING_CONFIRM_CODE("03005002"),
    ERROR_PAY_REJECTED("00100020"),

    /**
     * These four constants share one code, so a lookup of that code yields
     * ERROR_NETWORK_CONNECTION, the first one declared; the other three can only be reached by
     * naming the constant.
     */
    ERROR_NETWORK_CONNECTION(""),
    ERROR_SECURITY_EXCEPTION_CHECK_INTERNET_PERMISSIONS(""),
    ERROR_NETWORK_ON_MAIN_THREAD_EXCEPTION(""),

    ERROR_UNKNOWN("");

    companion object {
        @JvmStatic
        fun getErrorType(errorCode: String?): ErrorType {
            for (value in values()) {
                // The match is exact string equality, so "199997" without its leading zeros finds
                // nothing.
                if (value.errorCode == errorCode) {
                    return value
                }
            }
            return ERROR_UNKNOWN
        }
    }
}
