/*
 * Keeps the authenticated client as a plain HttpClient and holds one Gson set up for profile
 * payloads. With it, a List<Service> is read through ServicesDeserializer and PersonalData through
 * PersonalDataDeserializer.
 */
package ru.telvolin.profile.data.api

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import ru.telvolin.profile.core.http.AuthHttpClient
import ru.telvolin.profile.core.http.HttpClient
import ru.telvolin.profile.data.Service
import ru.telvolin.profile.data.api.gson.PersonalDataDeserializer
import ru.telvolin.profile.data.api.gson.ServicesDeserializer
import ru.telvolin.profile.data.api.model.userinfo.PersonalData

internal class ProfileApiImpl(
    httpClient: AuthHttpClient
) : ProfileApi {

    /**
     * Typed as HttpClient, so only that interface's members can be reached through this property.
     */
    val httpClient: HttpClient = httpClient

    companion object {
        /**
         * One Gson is shared by all instances. Only the exact List<Service> type and PersonalData
         * go through the custom deserializers.
         */
        val gson = GsonBuilder()
            .registerTypeAdapter(
                object : TypeToken<List<Service>>() {}.type,
                ServicesDeserializer()
            )
            .registerTypeAdapter(
                PersonalData::class.java,
                PersonalDataDeserializer()
            )
            .create()
    }
}
