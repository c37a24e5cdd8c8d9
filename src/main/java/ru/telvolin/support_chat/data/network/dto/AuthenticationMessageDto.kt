/*
 * Payload of the authentication message sent to the server. Every field is private, so the object
 * is write-only and is read only through Gson serialization.
 */
package ru.telvolin.support_chat.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Several property names differ from their JSON keys: enabledFeatures is written as
 * supportedFeatures, applicationParams as appParameters and deviceParams as deviceParameters.
 * Unless the Gson instance is set to serialize nulls, null optional fields are left out.
 */
internal class AuthenticationMessageDto constructor(

    @field:SerializedName("id")
    private val id: String,

    @field:SerializedName("idToken")
    private val idToken: String,

    @field:SerializedName("channelName")
    private val channelName: String,

    @field:SerializedName("referrer")
    private val referrer: String?,

    @field:SerializedName("eventId")
    private val eventId: String?,

    @field:SerializedName("appealId")
    private val appealId: String?,

    @field:SerializedName("supportedFeatures")
    private val enabledFeatures: List<EnabledFeatureDto>?,

    @field:SerializedName("appParameters")
    private val applicationParams: ApplicationParamsDto?,

    @field:SerializedName("settings")
    private val settings: AuthMessageSettingsDto?,

    @field:SerializedName("deviceParameters")
    private val deviceParams: DeviceParamsDto?,

)
