/*
 * Event attached to a message: a required type and name plus an optional map of string keys to
 * string values.
 */
package ru.telvolin.support_chat.data.network.dto

import com.google.gson.annotations.SerializedName

internal class MessageEventDto constructor(

    @field:SerializedName("type")
    val type: String,

    @field:SerializedName("name")
    val name: String,

    @field:SerializedName("data")
    val data: Map<String, String>?,

    )
