/*
 * Gson-mapped result of closing an appeal: id, close date string and status, all nullable and null
 * when missing from the JSON. equals and hashCode compare the same three fields, with a null field
 * hashing to 0, so two instances with equal fields match in sets and maps.
 */
package ru.telvolin.support_chat.data.network.dto

import com.google.gson.annotations.SerializedName

internal class AppealCloseOperationDto {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("closeDate")
    var closeDate: String? = null

    @SerializedName("status")
    var status: AppealStatusDto? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppealCloseOperationDto) return false
        if (id != other.id) return false
        if (closeDate != other.closeDate) return false
        if (status != other.status) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (closeDate?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AppealCloseOperationDto(" +
                "id=$id, " +
                "closeDate=$closeDate, " +
                "status=$status" +
                ")"
    }
}
