/*
 * Gson-mapped wrapper holding a JSON object's type string and its attributes payload.
 */
package ru.telvolin.cashback_sdk.network

import com.google.gson.annotations.SerializedName

internal open class RemoteDataObject<T : Any>{

    @SerializedName("attributes")
    lateinit var attributes : T

    @SerializedName("type")
    lateinit var type : String
}
