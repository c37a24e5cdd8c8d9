package com.ub.smartresident.models.events

import com.google.gson.annotations.SerializedName

/**
 * A page of events of the smart facade: calls, door unlocks, device changes and the like.
 */
data class EventsNew(
    @SerializedName("content")
    val content: List<Content>? = null,
    @SerializedName("pageable")
    val pageable: Pageable? = null,
    @SerializedName("last")
    val last: Boolean? = null
) {
    data class Pageable(
        @SerializedName("pageNumber")
        val pageNumber: Int? = null
    )

    data class Content(
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("alias")
        val alias: String? = null,
        @SerializedName("created")
        val created: String? = null,
        @SerializedName("payload")
        val payload: Payload? = null
    )

    data class Payload(
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("message")
        val message: String? = null,
        @SerializedName("statusWaitGuest")
        val statusWaitGuest: String? = null,
        @SerializedName("camera")
        val camera: Camera? = null,
        @SerializedName("device")
        val device: Device? = null,
        @SerializedName("users")
        val users: List<User>? = null,
        @SerializedName("peers")
        val peers: List<Peers>? = null
    )

    data class Camera(
        @SerializedName("pictureUrl")
        val pictureUrl: String? = null
    )

    data class Device(
        @SerializedName("name")
        val name: String? = null
    )

    data class User(
        @SerializedName("name")
        val name: String? = null
    )
}
