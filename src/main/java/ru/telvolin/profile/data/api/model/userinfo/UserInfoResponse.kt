package ru.telvolin.profile.data.api.model.userinfo

import com.google.gson.annotations.SerializedName
import ru.telvolin.profile.data.Service
import ru.telvolin.profile.data.api.model.useraddress.UserAddressResponse

/**
 * Ответ userinfo: данные пользователя, из которых строится ProfileUser.
 */
internal data class UserInfoResponse(
    @SerializedName("given_name") val givenName: String? = null,
    @SerializedName("family_name") val lastName: String? = null,
    @SerializedName("middle_name") val middleName: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("sub") val sub: String? = null,
    @SerializedName("picture") val picture: String? = null,
    @SerializedName("address") val userAddress: List<UserAddressResponse>? = null,
    @SerializedName("snils") val snils: String? = null,
    @SerializedName("inn") val inn: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("personal_data") val personalData: List<PersonalData?>? = null,
    @SerializedName("organization_name") val organizationName: String? = null,
    @SerializedName("is_organization") val isOrganization: String? = null,
    @SerializedName("description_confirmed") val isDescriptionConfirmed: Boolean = false,
    @SerializedName("is_private") val isPrivate: String? = null,
    @SerializedName("services") val services: List<Service>? = null,
    @SerializedName("premium") val premium: String? = null,
)
