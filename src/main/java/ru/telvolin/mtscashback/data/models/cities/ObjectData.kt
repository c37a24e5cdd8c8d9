/*
 * Holds one remote object read from the "element" key; it is the single-object variant of DataType
 * and its type tag is "object".
 */
package ru.telvolin.mtscashback.data.models.cities

import com.google.gson.annotations.SerializedName

import ru.telvolin.cashback_sdk.network.RemoteDataObject

internal data class ObjectData<T : RemoteElement>(
        @SerializedName("element") val element: RemoteDataObject<T>

) : DataType() {

    companion object {
        const val TYPE = "object"
    }
}
