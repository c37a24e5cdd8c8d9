/*
 * Loads the management company of the current property from a Retrofit endpoint and turns it into
 * domain models. invoke first asks GetPropertyId for an id, then calls Repository.getDescription
 * with it. It then maps the Gson-decoded nested response into a Company and a list of Contact
 * values. Failures from the request are not caught here and reach the caller.
 */
package ru.telvolin.vdome.resident.intercom.contacts.interactor

import com.google.gson.annotations.SerializedName
import retrofit2.http.GET
import retrofit2.http.Path
import ru.telvolin.vdome.resident.intercom.contacts.model.Company
import ru.telvolin.vdome.resident.intercom.contacts.model.Contact
import javax.inject.Inject

class GetHouseManagementDescriptionImpl @Inject constructor(
    private val getPropertyId: GetPropertyId,
    private val repository: Repository
) : GetHouseManagementDescription {

    interface Repository {

        @GET("/api/v2/realtyObject/{id}")
        suspend fun getDescription(
            @Path(value = "id") propertyId: String
        ): DescriptionResponse

        companion object {
            /**
             * Compared against the lowercased info type, so "PHONE" or "Phone" also match.
             */
            const val phoneType = "phone"
        }

        class DescriptionResponse(
            @SerializedName("result") val result: Description
        ) {
            class Description(
                @SerializedName("company") val company: Company
            ) {
                class Company(
                    @SerializedName("id") val id: String,
                    @SerializedName("name") val name: String?,
                    @SerializedName("infoList") val infoList: List<Info>
                ) {
                    class Info(
                        @SerializedName("title") val title: String,
                        @SerializedName("type") val type: String,
                        @SerializedName("value") val value: String
                    )
                }
            }
        }
    }


    override suspend fun invoke(): GetHouseManagementDescription.CompanyDescription? {
        // Without a property id no request is made and the result is null.
        val propertyId = getPropertyId() ?: return null
        val response = repository.getDescription(propertyId)
        // A missing name becomes an empty string, so Company always gets a non-null name.
        val company = Company(
            id = response.result.company.id,
            name = response.result.company.name ?: ""
        )
        val infoList = response.result.company.infoList
        // Each info entry yields exactly one contact, in the same order; an empty infoList gives
        // an empty contact list.
        val contacts = infoList.map { info ->
            val type = info.type.lowercase()
            // Only the phone type is classified; any other type keeps its title next to the value
            // as Unclassified.
            when (type) {
                Repository.phoneType -> Contact.Phone(info.value)
                else -> Contact.Unclassified(info.value, info.title)
            }
        }
        return GetHouseManagementDescription.CompanyDescription(company, contacts)
    }
}
