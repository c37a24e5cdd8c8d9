/*
 * Holds one event record read by Gson, with its category, meta text, payload and user nested
 * inside it. The snake_case keys created_at and is_mandatory map onto camelCase properties, and
 * createdAt stays a raw string.
 */
package com.ub.smartresident.models.events

import com.google.gson.annotations.SerializedName

/**
 * Because initiator is typed Any?, Gson gives back a generic map, list or primitive for it rather
 * than a typed model.
 */
data class Event(
    @SerializedName("alias")
    val alias: String?,
    @SerializedName("category")
    val category: Category?,
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("initiator")
    val initiator: Any?,
    @SerializedName("is_mandatory")
    val isMandatory: Boolean?,
    @SerializedName("meta")
    val meta: Meta?,
    @SerializedName("payload")
    val payload: Payload?,
    @SerializedName("user")
    val user: User?
)
