/*
 * Gson-mapped appeal record with required identity, theme, date, status and service fields plus a
 * nullable close date and termination reason. Three extra fields, description, singleIncident and
 * massIncident, start with fixed values set in the class body rather than coming from the
 * constructor. equals, hashCode and toString cover all twelve fields, including those three.
 */
package ru.telvolin.support_chat.data.network.dto

import com.google.gson.annotations.SerializedName

internal class AppealDto(
    @SerializedName("id") val id: String,
    @SerializedName("number") val number: String,
    @SerializedName("theme") val theme: String,
    @SerializedName("createDate") val createDate: String,
    @SerializedName("status") val status: AppealStatusDto,
    @SerializedName("serviceName") val serviceName: String,
    @SerializedName("closeDate") val closeDate: String?,
    @SerializedName("terminationReasonCode") val terminationReasonCode: String?,
    @SerializedName("canBeReturnedToWork") val canBeReturnedToWork: Boolean
) {
    // заглушки
    @SerializedName("description")
    val description: String? = "default_description"

    /**
     * These initializers, like description above, run only through the constructor; the class has
     * no no-argument constructor, so Gson builds instances without running them, and after parsing
     * each field holds the JSON value or null.
     */
    @SerializedName("singleIncident")
    val singleIncident: Boolean? = true

    @SerializedName("massIncident")
    val massIncident: Boolean? = false

    /**
     * Folds all twelve fields in declaration order with the usual multiplier 31, each nullable
     * field contributing 0 when null; for example, a null closeDate adds nothing at its step
     * beyond multiplying the running result by 31.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + number.hashCode()
        result = 31 * result + theme.hashCode()
        result = 31 * result + createDate.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + serviceName.hashCode()
        result = 31 * result + (closeDate?.hashCode() ?: 0)
        result = 31 * result + (terminationReasonCode?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (singleIncident?.hashCode() ?: 0)
        result = 31 * result + (massIncident?.hashCode() ?: 0)
        result = 31 * result + canBeReturnedToWork.hashCode()
        return result
    }

    /**
     * Compares field by field over the same twelve fields hashCode uses, so equal objects always
     * get equal hash codes; the three class-body fields count too.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppealDto) return false
        if (id != other.id) return false
        if (number != other.number) return false
        if (theme != other.theme) return false
        if (createDate != other.createDate) return false
        if (status != other.status) return false
        if (serviceName != other.serviceName) return false
        if (closeDate != other.closeDate) return false
        if (terminationReasonCode != other.terminationReasonCode) return false
        if (description != other.description) return false
        if (singleIncident != other.singleIncident) return false
        if (massIncident != other.massIncident) return false
        if (canBeReturnedToWork != other.canBeReturnedToWork) return false
        return true
    }

    override fun toString(): String {
        return "AppealDto(" +
                "id=$id, " +
                "number=$number, " +
                "theme=$theme, " +
                "createDate=$createDate, " +
                "status=$status, " +
                "serviceName=$serviceName, " +
                "closeDate=$closeDate, " +
                "terminationReasonCode=$terminationReasonCode, " +
                "description=$description, " +
                "singleIncident=$singleIncident, " +
                "massIncident=$massIncident, " +
                "canBeReturnedToWork=$canBeReturnedToWork" +
                ")"
    }
}
