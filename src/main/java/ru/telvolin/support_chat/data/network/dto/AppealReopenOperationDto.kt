/*
 * Gson-mapped result of reopening an appeal, holding a nullable id and status that stay null when
 * the JSON omits them; equals and hashCode compare both, so two instances with the same id and
 * status are equal, with a null field hashing to 0.
 */
package ru.telvolin.support_chat.data.network.dto

import com.google.gson.annotations.SerializedName

internal class AppealReopenOperationDto {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("status")
    var status: AppealStatusDto? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppealReopenOperationDto) return false
        if (id != other.id) return false
        if (status != other.status) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (status?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AppealReopenOperationDto(" +
                "id=$id, " +
                "status=$status" +
                ")"
    }
}
