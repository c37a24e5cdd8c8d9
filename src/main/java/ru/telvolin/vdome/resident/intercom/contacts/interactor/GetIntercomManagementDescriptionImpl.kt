/*
 * Fetches intercom company descriptions for every id from GetIntercomCompanyIds and flattens them
 * into CompanyDescription values. Requests run concurrently inside one coroutineScope. A failure
 * of any request therefore cancels the others and propagates out of invoke.
 */
package ru.telvolin.vdome.resident.intercom.contacts.interactor

import com.google.gson.annotations.SerializedName
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import retrofit2.http.GET
import retrofit2.http.Path
import ru.telvolin.vdome.resident.intercom.contacts.model.Company
import ru.telvolin.vdome.resident.intercom.contacts.model.Contact
import javax.inject.Inject

class GetIntercomManagementDescriptionImpl @Inject constructor(
    private val getIntercomCompanyIds: GetIntercomCompanyIds,
    private val repository: Repository
) : GetIntercomManagementDescription {

    interface Repository {

        @GET("/gw-intercom/company/v1/companies/{id}")
        suspend fun getDescription(
            @Path(value = "id") id: String
        ): DescriptionResponse

        class DescriptionResponse(
            @SerializedName("list") val list: List<Description>
        ) {
            class Description(
                @SerializedName("id") val id: String,
                @SerializedName("name") val name: String?,
                @SerializedName("person") val info: Info?
            ) {
                class Info(
                    @SerializedName("phone") val phone: String?,
                    @SerializedName("legal_address") val legal_address: String,
                    @SerializedName("inn") val inn: String?
                )
            }
        }
    }

    override suspend operator fun invoke(): List<GetHouseManagementDescription.CompanyDescription> {
        // An empty set yields an empty list without any request.
        val companyIds = getIntercomCompanyIds()
        return coroutineScope {
            // One async request per id; awaitAll keeps the results in the iteration order of the
            // id set.
            companyIds.map { companyId ->
                async { repository.getDescription(companyId) }
            }.awaitAll().flatMap {
                // Entries without a name are dropped, and each response can contribute zero or
                // many companies.
                it.list.filter { it.name != null }.map { descriptionCompany ->
                    val company = Company("${descriptionCompany.id}", descriptionCompany.name ?: "")
                    // There are always three contacts in the fixed order phone, address, INN. When
                    // person info or one of its fields is absent, that contact still appears with
                    // an empty string.
                    val contacts = listOf<Contact>(
                        Contact.Phone(descriptionCompany.info?.phone ?: ""),
                        Contact.Address(descriptionCompany.info?.legal_address ?: ""),
                        Contact.Inn(descriptionCompany.info?.inn ?: "")
                    )
                    GetHouseManagementDescription.CompanyDescription(company, contacts)
                }
            }
        }
    }
}
