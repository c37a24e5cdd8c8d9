/*
 * JSON body carrying an identity token and an optional access token.
 */
package com.ub.smartresident.backend.models.query

import com.google.gson.annotations.SerializedName

data class IdToken(
    @SerializedName("idToken")
    val idToken: String?,

    @SerializedName("accessToken")
    val accessToken: String? = null
)
