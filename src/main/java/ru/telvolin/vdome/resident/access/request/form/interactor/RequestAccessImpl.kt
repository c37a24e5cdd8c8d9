/*
 * Builds and submits a pass request for the current property. invoke first loads the user profile
 * and the user's flat list, then turns the caller's time range, phone, comment and optional plate
 * number into one AccessRequest and posts it under the injected company id. The property id picks
 * the matching flat, which supplies the house code and the apartment number. Whether the plate is
 * empty decides between the two pass types. A failure in either lookup propagates out of invoke
 * before the POST is made.
 */
package ru.telvolin.vdome.resident.access.request.form.interactor

import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.TimeZone
import javax.inject.Inject
import javax.inject.Named
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

internal class RequestAccessImpl @Inject constructor(
    private val requestApi: RequestApi,
    private val supportingApi: SupportingApi,
    @Named("realtyObjectId") private val propertyId: String,
    @Named("realtyObjectCompanyId") private val companyId: String
) : RequestAccess {

    companion object {
        /**
         * Formats epoch millis as UTC ISO-8601 text with a literal Z, so 0 becomes
         * 1970-01-01T00:00:00.000Z. The UTC zone is set so that the fixed Z suffix matches the
         * printed time.
         */
        private val dateFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
    }

    override suspend fun invoke(
        activeFromMillis: Long,
        activeToMillis: Long,
        phone: String,
        comment: String,
        licenseNumber: String?
    ) {

        // The lookups run one after the other, profile first, and both finish before any request
        // data is built.
        val profileResponse = supportingApi.getProfile()
        val flatResponse = supportingApi.getFlat()

        // A null or empty plate selects PASS; any other text selects DRIVE.
        val type = if (licenseNumber.isNullOrEmpty()) {
            RequestApi.individualType
        } else {
            RequestApi.vehicleType
        }

        val activeFrom = dateFormatter.format(activeFromMillis)
        val activeTo = dateFormatter.format(activeToMillis)

        // If no flat's id equals the property id, the house code falls back to an empty string,
        // and so does the apartment below.
        val fias = flatResponse.result.find { it.id == propertyId }?.house?.houseFiasId ?: ""
        val profile = profileResponse.result
        val authorId = profile.id
        val createdBy = profile.fullName
        // Turns an empty plate into null, so Gson's default null handling leaves carNumber out of
        // the JSON.
        val licenseNumberPrepared = if (licenseNumber.isNullOrEmpty()) null else licenseNumber
        val apartment = flatResponse.result.find { it.id == propertyId }?.flat ?: ""

        // The same phone value fills both phone fields, while source and accessLevel keep their
        // defaults.
        val request = RequestApi.AccessRequest(
            type = type,
            activeFrom = activeFrom,
            activeTo = activeTo,
            userPhoneNumber = phone,
            fias = fias,
            guestPhoneNumber = phone,
            comment = comment,
            authorId = authorId,
            companyId = companyId,
            createdBy = createdBy,
            licenseNumber = licenseNumberPrepared,
            apartment = apartment
        )

        // The company id is sent both as a query parameter and inside the body.
        requestApi.requestUserAccess(companyId, request)
    }


    /**
     * Retrofit endpoints that supply the author and flat data used to fill the request.
     */
    interface SupportingApi {
        @GET("/api/v1/user/profile")
        suspend fun getProfile(): ProfileResponse

        @GET("/api/new/v3/user/flat")
        suspend fun getFlat(): FlatResponse

        class FlatResponse(
            val result: List<Result>
        ) {

            class Result(
                val id: String,
                val flat: String,
                val house: House
            ) {

                class House(
                    @SerializedName("houseFiasId")
                    val houseFiasId: String
                )
            }
        }

        class ProfileResponse(
            val result: Result
        ) {

            class Result(
                @SerializedName("id")
                val id: String,
                @SerializedName("fullName")
                val fullName: String
            )
        }
    }


    interface RequestApi {

        @POST("passage-service/api/v1/events")
        suspend fun requestUserAccess(
            @Query("companyId") companyId: String,
            @Body accessRequest: AccessRequest
        )

        /**
         * Request body for the passage service. Each field's JSON key comes from its
         * SerializedName, so the Kotlin field licenseNumber is sent as carNumber.
         */
        class AccessRequest(
            @SerializedName("type")
            val type: String,
            @SerializedName("activeFrom")
            val activeFrom: String,
            @SerializedName("activeTo")
            val activeTo: String,
            @SerializedName("userPhoneNumber")
            val userPhoneNumber: String,
            @SerializedName("fias")
            val fias: String,
            @SerializedName("guestPhoneNumber")
            val guestPhoneNumber: String,
            @SerializedName("comment")
            val comment: String,
            @SerializedName("source")
            val source: String = "V_DOME",
            @SerializedName("authorId")
            val authorId: String,
            @SerializedName("companyId")
            val companyId: String,
            @SerializedName("accessLevel")
            val accessLevel: String = "",
            @SerializedName("createdBy")
            val createdBy: String,
            @SerializedName("carNumber")
            val licenseNumber: String? = null,
            @SerializedName("apartment")
            val apartment: String,
        )

        /**
         * Values sent in the type field, chosen in invoke by whether a plate was given.
         */
        companion object {
            const val individualType = "PASS"
            const val vehicleType = "DRIVE"
        }
    }
}
