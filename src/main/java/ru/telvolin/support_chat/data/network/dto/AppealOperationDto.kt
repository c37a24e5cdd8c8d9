/*
 * Gson-mapped record naming an appeal operation, an optional description and the service name.
 * equals and hashCode use all three fields, description hashing to 0 when null, and toString
 * prints them in the same order.
 */
package ru.telvolin.support_chat.data.network.dto

import com.google.gson.annotations.SerializedName

internal class AppealOperationDto(
    @SerializedName("operation") val operation: AppealOperation,
    @SerializedName("description") val description: String?,
    @SerializedName("serviceName") val serviceName: String
) {

    override fun toString(): String {
        return "AppealOperationDto(" +
                "operation=$operation, " +
                "description=$description, " +
                "serviceName=$serviceName" +
                ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppealOperationDto) return false

        if (operation != other.operation) return false
        if (description != other.description) return false
        if (serviceName != other.serviceName) return false

        return true
    }

    /**
     * The result works out to ((operation hash × 31) + description hash, or 0 if null) × 31 +
     * serviceName hash.
     */
    override fun hashCode(): Int {
        var result = operation.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + serviceName.hashCode()
        return result
    }
}
