/*
 * Supplies the phone and address for the current property by reading the property's address record
 * and the user profile. getUserInfo returns a cold flow, so each collection makes both requests in
 * order and emits exactly one UserInfo. If either request fails, the flow ends with that error and
 * nothing is emitted.
 */
package ru.telvolin.vdome.resident.access.request.form.interactor

import com.google.gson.annotations.SerializedName
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.http.GET
import retrofit2.http.Path
import ru.telvolin.vdome.resident.access.model.UserInfo

internal class UserInfoRepositoryImpl @Inject constructor(
    @Named("realtyObjectId") private val propertyId: String,
    private val api: Api,
) :
    UserInfoRepository {

    override fun getUserInfo() = flow<UserInfo> {

        val addressResponse = api.getAddress(propertyId)
        val profileResponse = api.getProfile()

        val phone = profileResponse.result.phone
        // Joins the street address and the flat with an apartment/office label, so address "Main
        // St 5" and flat "12" give "Main St 5, кв./оф.12".
        val address = "${addressResponse.result.address}, кв./оф.${addressResponse.result.flat}"

        emit(UserInfo(phone, address))
    }


    interface Api {
        @GET("/api/v2/realtyObject/{id}")
        suspend fun getAddress(@Path("id") propertyId: String): DescriptionResponse

        @GET("/api/v1/user/profile")
        suspend fun getProfile(): ProfileResponse

        class DescriptionResponse(
            @SerializedName("result")
            val result: Description,
        ) {

            class Description(
                @SerializedName("address")
                val address: String,
                @SerializedName("flat")
                val flat: String,
            )
        }

        class ProfileResponse(
            @SerializedName("result")
            val result: Description,
        ) {

            /**
             * Reads the JSON key phoneNumber into phone.
             */
            class Description(
                @SerializedName("phoneNumber")
                var phone: String,
            )
        }
    }
}
