/*
 * Gson-parsed body of a successful token call, carrying the issued token under the JSON key token.
 */
package ru.telvolin.push.mps.data.network.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

internal class GetMpsTokenResponse(

    @Expose
    @SerializedName("token")
    val mpsToken: String

) {
    companion object {
        /**
         * Readable messages keyed by HTTP status; only 400 and 500 have entries, so other codes
         * look up as null.
         */
        val errors: Map<Int, String> = mapOf(
            Pair(400, "Incorrect request body"),
            Pair(500, "Internal server error")
        )
    }
}
