/*
 * Wraps a list of remote objects read from the "elements" key; it is the array variant of DataType
 * and its type tag is "array".
 */
package ru.telvolin.mtscashback.data.models.cities

import com.google.gson.annotations.SerializedName

import ru.telvolin.cashback_sdk.network.RemoteDataObject

internal data class ArrayData<T : RemoteElement>(@SerializedName("elements") val elements: List<RemoteDataObject<T>>) :
        DataType() {

    companion object {
        const val TYPE = "array"
    }
}
