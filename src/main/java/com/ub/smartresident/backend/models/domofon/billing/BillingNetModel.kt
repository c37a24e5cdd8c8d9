/*
 * Describes a billing record received as JSON, mapped field by field through Gson's SerializedName
 * keys into nested data classes for the service, provider, target object and status history. Every
 * property is nullable, so a key missing from the JSON leaves that property null rather than
 * failing.
 */
package com.ub.smartresident.backend.models.domofon.billing

import com.google.gson.annotations.SerializedName

/**
 * Fields typed Any? take whatever Gson builds for untyped JSON, such as a String, a Double for
 * numbers, a map or a list.
 */
data class BillingNetModel(
    @SerializedName("id") val id: String?,
    @SerializedName("created_at") val createdAt: String?,
    @SerializedName("errors") val errors: List<Any?>?,
    @SerializedName("finished_at") val finishedAt: Any?,
    @SerializedName("history") val history: List<History?>?,
    @SerializedName("initiator") val initiator: Any?,
    @SerializedName("is_active") val isActive: Boolean?,
    @SerializedName("is_blocked") val isBlocked: Boolean?,
    @SerializedName("is_deleted") val isDeleted: Boolean?,
    @SerializedName("is_expired") val isExpired: Boolean?,
    @SerializedName("is_processing") val isProcessing: Boolean?,
    @SerializedName("object") val `object`: Object?,
    @SerializedName("processing_action") val processingAction: Any?,
    @SerializedName("provider") val provider: Provider?,
    @SerializedName("service") val service: Service?,
    @SerializedName("started_at") val startedAt: String?,
    @SerializedName("user_id") val userId: String?
){
    data class Service(
        @SerializedName("id") val id: String?,
        @SerializedName("alias") val alias: String?,
        @SerializedName("created_at") val createdAt: String?,
        @SerializedName("description") val description: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("object_type") val objectType: Any?,
        @SerializedName("payload") val payload: Payload?,
        @SerializedName("provider_type") val providerType: String?
    ){
        /**
         * Has no fields, so Gson ignores every key inside payload and yields an empty instance for
         * any JSON object.
         */
        class Payload()
    }

    data class Provider(
        @SerializedName("id") val id: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("type") val type: String?
    )

    data class Object(
        @SerializedName("id") val id: Any?,
        @SerializedName("type") val type: Any?
    ){
        /**
         * Type is declared Any?, so a JSON string type arrives as a String that can be compared
         * with intercomType.
         */
        companion object Companion {
            const val intercomType = "intercom"
        }
    }

    /**
     * One status change of the record, from oldStatus to newStatus, with who made it.
     */
    data class History(
        @SerializedName("cause") val cause: Any?,
        @SerializedName("initiator") val initiator: Initiator?,
        @SerializedName("new_status") val newStatus: String?,
        @SerializedName("old_status") val oldStatus: String?,
        @SerializedName("reason") val reason: Any?
    ){
        data class Initiator(
            @SerializedName("id") val id: String?,
            @SerializedName("type") val type: String?
        )
    }
}
