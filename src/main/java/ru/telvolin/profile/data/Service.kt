package ru.telvolin.profile.data

import com.google.gson.annotations.SerializedName

class Service(
    @SerializedName("c") private val code: String,
    @SerializedName("s") private val serviceId: Long?,
    @SerializedName("t") private val type: String,
    @SerializedName("g") val group: String,
    @SerializedName("n") private val name: String
) {
    // Identity is defined by code, type and group only
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class match, so a subclass instance is never equal to a Service.
        if (javaClass != other?.javaClass) return false
        other as Service
        return code == other.code && type == other.type && group == other.group
    }

    /**
     * Hashes the same three fields as equals, so serviceId and name never affect map or set
     * lookups.
     */
    override fun hashCode(): Int = (code.hashCode() * 31 + type.hashCode()) * 31 + group.hashCode()

    override fun toString(): String =
        "Service(c='$code', s=$serviceId, t='$type', g='$group', n='$name')"
}
