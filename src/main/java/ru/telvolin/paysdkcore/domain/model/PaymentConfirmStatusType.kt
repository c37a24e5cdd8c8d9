/*
 * Maps a confirmation status string to a constant; null or unrecognised input counts as EXECUTED.
 */
package ru.telvolin.paysdkcore.domain.model

enum class PaymentConfirmStatusType(val status: String) {
    IN_PROGRESS("inProgess"),
    EXECUTED("executed");

    companion object {
        @JvmStatic
        fun getStatusType(status: String?): PaymentConfirmStatusType {
            for (value in values()) {
                if (value.status == status) {
                    return value
                }
            }
            // Also maps "inProgress" to IN_PROGRESS, which the loop misses because the stored
            // value is "inProgess".
            if (status == "inProgress") {
                return IN_PROGRESS
            }
            return PaymentConfirmStatusType.EXECUTED
        }
    }
}
