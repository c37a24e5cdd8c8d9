/*
 * Gson request body carrying just the login for a password restore.
 */
package com.zentarix.sdk.network.data.v5.user

import com.google.gson.annotations.SerializedName

class RestorePasswordRequest(
    @SerializedName("login")
    val login: String
)
