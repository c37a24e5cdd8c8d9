/*
 * Turns the error-value strings the backend returns into enum constants, falling back to UNKNOWN
 * for text it does not know. A companion table, filled once from all constants, backs parseValue,
 * so adding a constant is enough to make its string recognised.
 */
package ru.telvolin.vdome.core.backend.models.error

enum class ApiErrorValue(val value: String) {

    UNKNOWN(""),
    ERRORS_INVALID_LENGTH("errors.invalid.length"),
    /**
     * This value is a full Russian message rather than a dotted code, so it matches only when the
     * backend sends exactly that sentence.
     */
    ERRORS_INVALID_EMAIL("Пользователь с таким email уже зарегистрирован"),
    ERROR_NOT_FOUND("error.notFound"),
    ERROR_USER_BLOCKED("error.user.blocked"),
    ERROR_INVALID("error.invalid"),
    ERROR_SMS_TIMEOUT("error.sms.timeout"),
    ERROR_SMS_LIMIT_REACHED("errors.sms.limit.reached"),
    ERROR_TOKEN_EXPIRED("error.token.expired"),
    ERROR_NOT_ACCESS("error.notAccess"),
    /**
     * Each near-identical string ("error.notFound", "error.notFount", "not found") maps to its own
     * constant, so callers must check each one they care about.
     */
    ERROR_NOT_FOUNT("error.notFount"),
    ERROR_COMPANY_NOT_FOUND("error.companyNotFound"),
    ERROR_ALREADY_PAID("error.alreadyPaid"),
    ERROR_ALREADY_PAID_OFFLINE("error.alreadyPaidOffline"),
    ERROR_ALREADY_REJECTED_PAID_OFFLINE("error.alreadyRejectedPaidOffline"),
    ERROR_NOT_EXIST("error.notExist"),
    ERROR_UNSUPPORTED_REGION("error.unsupportedRegion"),
    ERROR_ALREADY_COMPLETE("error.alreadyComplete"),
    NOT_FOUND("not found"),
    ERROR_ALREADY_EXIST("error.alreadyExist"),
    ERROR_PAID("error.paid"),
    ERROR_EXIST("error.exist"),
    ERROR_ENDED("error.ended"),
    ERROR_ALREADY_VOTED("error.alreadyVoted"),
    /**
     * Differs from ERRORS_INVALID_LENGTH only by the "errors"/"error" prefix; the two never match
     * each other.
     */
    ERROR_INVALID_LENGTH("error.invalid.length"),
    ERROR_INCORRECT("error.incorrect"),
    ERROR_STATUS_NOT_SUCCESS("error.statusNotSuccess");

    companion object {
        private val map = hashMapOf<String, ApiErrorValue>()

        init {
            for (key in values()) {
                map[key.value] = key
            }
        }

        /**
         * Exact, case-sensitive lookup; for example, "error.invalid" gives ERROR_INVALID, while
         * "Error.Invalid" gives UNKNOWN.
         */
        fun parseValue(value: String): ApiErrorValue = map[value] ?: UNKNOWN

    }
}
