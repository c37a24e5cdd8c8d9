/*
 * Gson maps a JSON object whose keys carry mnp:, mobile: and profile: prefixes into this user
 * record, including a nested WidgetJunior. Two flags are derived from the raw strings when the
 * object is constructed and are exposed through read-only properties. phoneNumber formats the
 * phone on every read.
 */
package ru.telvolin.profile.data.api.model.widget

import com.google.gson.annotations.SerializedName

import ru.telvolin.profile.utils.PhoneFormatter

data class WidgetUser(
    @SerializedName(value = "mnp:operator")
    val operator: String? = null,

    @SerializedName(value = "mobile:balance")
    val balance: Double = 0.0,

    @SerializedName(value = "mobile:hasCashbackService")
    val hasCashbackService: Boolean = false,

    @SerializedName(value = "mobile:phone")
    val phone: String? = null,

    @SerializedName(value = "profile:avatar")
    val avatar: String? = null,

    @SerializedName(value = "profile:description")
    val description: String? = "",

    @SerializedName(value = "profile:description_confirmed")
    val isDescriptionConfirmed: Boolean? = false,

    @SerializedName(value = "profile:firstname")
    val firstName: String? = null,

    @SerializedName(value = "profile:lastname")
    val lastName: String? = null,

    @SerializedName(value = "profile:guid")
    val guid: String? = null,

    @SerializedName(value = "profile:is_organization")
    val organizationSign: String? = null,

    @SerializedName(value = "profile:name")
    val name: String? = null,

    @SerializedName(value = "profile:organization")
    val organization: String? = null,

    @SerializedName(value = "profile:premium")
    val premium: String? = "0",

    @SerializedName(value = "profile:type")
    val type: String? = null,

    @SerializedName(value = "junior")
    val junior: WidgetJunior? = null
) {

    /**
     * The match is exact and case-sensitive, so only the string Organization yields true; null or
     * any other value, such as organization, gives false.
     */
    private val organizationFlag: Boolean = organizationSign == "Organization"

    /**
     * Any value other than the string 0 counts as premium, including null, so premium = null gives
     * true while the default 0 gives false.
     */
    private val premiumFlag: Boolean = premium != "0"

    val isOrganization: Boolean
        get() = organizationFlag

    val isPremium: Boolean
        get() = premiumFlag

    val phoneNumber: String
        get() = if (!phone.isNullOrEmpty()) {
            // PhoneFormatter is called only for a non-empty phone; a null or empty phone returns
            // an empty string without calling it.
            PhoneFormatter.format(phone)
        } else {
            ""
        }
}
