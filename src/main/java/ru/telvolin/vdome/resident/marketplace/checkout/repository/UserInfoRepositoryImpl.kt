/*
 * Builds the checkout UserInfo from two Retrofit calls in sequence, the realty object for
 * propertyId and then the user profile, and joins the address and flat into one string. Api
 * declares both endpoints with Gson-mapped response wrappers. Nothing runs until the returned flow
 * is collected, and an exception from either call reaches the collector with nothing emitted.
 */
package ru.telvolin.vdome.resident.marketplace.checkout.repository

import com.google.gson.annotations.SerializedName
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Provides the user's phone and the address of the property for checkout.
 */
class UserInfoRepositoryImpl @Inject constructor(
    private val propertyId: String,
    private val api: Api
): UserInfoRepository {

    interface Api {
        /**
         * Get user's phone
         */
        @GET("/api/v1/user/profile")
        suspend fun getProfile(): ProfileResponse

        /**
         * Get user's address and flat by their propertyId
         */
        @GET("/api/v2/realtyObject/{id}")
        suspend fun getAddress(@Path("id") propertyId: String): DescriptionResponse

        class ProfileResponse(
            @SerializedName("result") val result: Description
        ) {
            class Description(
                @SerializedName("phoneNumber") var phone: String
            )
        }

        class DescriptionResponse(
            @SerializedName("result") val result: Description
        ) {
            class Description(
                @SerializedName("address") val address: String,
                @SerializedName("flat") val flat: String,
            )
        }
    }

    override fun getUserInfo(): Flow<UserInfo> {
        // The flow is cold, so each collection repeats both requests and emits exactly one value.
        return flow {
            val dscription = api.getAddress(propertyId)
            val phone = api.getProfile().result.phone
            // No space follows the separator, so address "A" and flat "12" give "A, кв./оф.12".
            val addr = dscription.result.address + ", кв./оф." + dscription.result.flat
            emit(
                UserInfo(
                    phone = phone,
                    address = addr
                )
            )
        }
    }
}
