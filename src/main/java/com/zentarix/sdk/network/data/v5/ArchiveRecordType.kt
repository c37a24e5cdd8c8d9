/*
 * Record type that Gson maps by serialized name, with a lookup by integer code for other inputs.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

enum class ArchiveRecordType(val value: Int) {
    @SerializedName("LocalOnly")
    LOCAL_ONLY(1),

    @SerializedName("CloudOnly")
    CLOUD_ONLY(2),

    @SerializedName("Both")
    BOTH(3);

    companion object {
        /**
         * Throws IllegalStateException for unknown codes such as 4; taking Int avoids clashing
         * with the enum's built-in String valueOf.
         */
        fun valueOf(type: Int): ArchiveRecordType =
            (map[type] ?: error("No such record ($type) type found"))

        private val map = ArchiveRecordType.values().associateBy(ArchiveRecordType::value)
    }
}
