/*
 * Holds the user record the server returns as JSON, with Gson filling each property from the key
 * named in its SerializedName annotation. Nested JSON objects and arrays map onto the nested
 * classes below, so one parse builds the whole tree. Every property is nullable, so a missing key
 * or a JSON null leaves it null rather than failing the parse. Properties typed Any? take whatever
 * Gson makes of the raw JSON value, such as a map, a list, a string or a Double.
 */
package com.ub.smartresident.backend.models.domofon.user

import com.google.gson.annotations.SerializedName

/**
 * MODEL FOR USER DATA FROM SERVER
 */

data class UserNetModel (
    @SerializedName("id")    val id    : String?,
    @SerializedName("auth")    val auth    : List<Auth>?,
    @SerializedName("bindings")  val bindings  : List<Binding>?,
    @SerializedName("buildings")  val buildings  : List<Building>?,
    @SerializedName("category")  val category  : Category?,
    @SerializedName("comment")   val comment   : Any?,
    @SerializedName("created_at")  val createdAt  : String?,
    @SerializedName("email")   val email   : Any?,
    @SerializedName("first_name")  val firstName  : String?,
    @SerializedName("is_active")  val isActive  : Boolean?,
    @SerializedName("is_client") val isClient : Boolean?,
    @SerializedName("is_company")  val isCompany  : Boolean?,
    @SerializedName("is_depend")  val isDepend  : Boolean?,
    @SerializedName("is_online")  val isOnline  : Boolean?,
    @SerializedName("is_trusted")  val isTrusted  : Boolean?,
    @SerializedName("language")  val language  : Any?,
    @SerializedName("last_name")  val lastName  : String?,
    @SerializedName("patronymic")  val patronymic  : String?,
    @SerializedName("name")    val name    : String?,
    @SerializedName("parent")   val parent   : Any?,
    @SerializedName("payload")   val payload   : Payload?,
    @SerializedName("phone")   val phone   : String?,
    @SerializedName("roles")   val roles   : List<String>?,
    @SerializedName("signal_level") val signalLevel : Any?,
    @SerializedName("sip")    val sip    : String?,
    @SerializedName("source")   val source   : String?,
    @SerializedName("sources")   val sources   : Sources?,
    @SerializedName("version")   val version   : Any?,
    @SerializedName("block_call")  val blockCall  : BlockCall?
) {
    // Calls are blocked separately under the external and self keys. Unlike the rest of the model,
    // its fields are var, so they can be changed after parsing.
    data class BlockCall (
        @SerializedName("external") var external: CallBlock?,
        @SerializedName("self") var self: CallBlock?
    )

    // Has no fields, so Gson accepts a sources object but keeps none of its content.
    class Sources


    // Pairs a building id with its address object.
    data class Building (
        @SerializedName("address") val address : Address?,
        @SerializedName("id")   val id    : String?
    ){
        data class Address (
            @SerializedName("id")     val id   : String?,
            @SerializedName("text")   val text : String?,
            @SerializedName("type")   val type : String?
        )
    }

    // A single block state: whether calls are blocked and, optionally, who set it. Initiator
    // defaults to null when the object is built in code.
    data class CallBlock (
        @SerializedName("is_blocked") var isBlocked  : Boolean?,
        @SerializedName("initiator") var initiator : String? = null
    )

    // Like Sources, this holds nothing from the payload object.
    class Payload

    data class Binding (
        @SerializedName("binding") val binding  : String?,
        @SerializedName("building") val building : String?,
        @SerializedName("id")   val id    : String?,
        @SerializedName("number") val number  : Int?,
        @SerializedName("type")  val type   : String?
    )

    // One login method with its credential. The auth key holds a list of these, so a user can have
    // several.
    data class Auth (
        @SerializedName("credential")  val credential   : Credential?,
        @SerializedName("method")  val method     : String?
    ) {
        data class Credential (
            @SerializedName("domain") val domain : String?,
            @SerializedName("secret") val secret : String?,
            @SerializedName("sip")   val sip   : String?
        )
    }

    // The user's category: an id, an alias and a title.
    data class Category (
        @SerializedName("alias")  val alias  : String?,
        @SerializedName("id")    val id    : String?,
        @SerializedName("title")  val title  : String?
    )

}
