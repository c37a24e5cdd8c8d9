/*
 * Gson request body with a password, where isCompletely is sent as "complete".
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

class DeleteUserRequest(
    @SerializedName("complete")
    val isCompletely: Boolean,
    @SerializedName("password")
    val password: String
)
