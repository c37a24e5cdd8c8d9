/*
 * Describes a city as Gson maps it from JSON, where the description may be absent; "geoCity" is
 * its type tag.
 */
package ru.telvolin.mtscashback.data.models.cities

import com.google.gson.annotations.SerializedName

data class CityDO(@SerializedName("id") val id: Int,
                  @SerializedName("name") val name: String,
                  @SerializedName("description") val description: String?) : RemoteElement(){
    companion object {
        const val TYPE = "geoCity"
    }
}
