/*
 * Builds UserInfo from two HTTP calls: the property description for the injected property id, then
 * the user profile. getUserInfo runs them in sequence inside a cold flow, so each collection
 * repeats both requests before it emits a single UserInfo.
 */
package ru.telvolin.vdome.resident.marketplace.order.repository

import com.google.gson.annotations.SerializedName
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.http.GET
import retrofit2.http.Path

class UserInfoRepositoryImpl @Inject constructor(
    private val propertyId: String,
    private val api: Api
) : UserInfoRepository {

    override fun getUserInfo(): Flow<UserInfo> = flow {
        // The address request goes first; if it throws, the profile is never requested and the
        // flow fails.
        val description = api.getAddress(propertyId).result
        val phone = api.getProfile().result.phone
        // Address and flat are joined with a fixed apartment/office label: address "A" and flat
        // "12" give "A, кв./оф.12".
        emit(UserInfo(phone, "${description.address}, кв./оф.${description.flat}"))
    }

    interface Api {
        /**
         * The leading slash makes this path absolute, so it replaces any path segment in the
         * Retrofit base URL.
         */
        @GET("/api/v2/realtyObject/{id}")
        suspend fun getAddress(
            @Path("id") propertyId: String
        ): DescriptionResponse

        @GET("/api/v1/user/profile")
        suspend fun getProfile(): ProfileResponse

        class DescriptionResponse(
            @SerializedName("result") val result: Description
        ) {
            class Description(
                @SerializedName("address") val address: String,
                @SerializedName("flat") val flat: String
            )
        }

        /**
         * Only phoneNumber is read from the profile result.
         */
        class ProfileResponse(
            @SerializedName("result") val result: Description
        ) {
            class Description(
                @SerializedName("phoneNumber") var phone: String
            )
        }
    }
}
