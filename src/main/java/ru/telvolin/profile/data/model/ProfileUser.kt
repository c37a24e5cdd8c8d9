/*
 * Holds a user's profile and works out display names from it. The init block sets firstName,
 * lastName and middleName once, at construction. It prefers a confirmed Gosuslugi data block, then
 * a confirmed biometric one, then any confirmed block, and falls back to the raw constructor
 * names. contactName and getUserName both try description first, then the name, then the
 * organization when isCommercial is true.
 */
package ru.telvolin.profile.data.model

import ru.telvolin.profile.data.Service
import ru.telvolin.profile.data.api.model.DataSourceType
import ru.telvolin.profile.data.api.model.userinfo.PersonalData
import ru.telvolin.profile.utils.PhoneFormatter

data class ProfileUser(
    val rawFirstName: String? = null,
    val rawLastName: String? = null,
    val rawMiddleName: String? = null,
    var description: String,
    var phoneRaw: String,
    var picture: String,
    val addresses: MutableList<UserAddress> = ArrayList(),
    var snils: String = "",
    var inn: String = "",
    val email: String?,
    val personalData: List<PersonalData> = emptyList(),
    val organization: String?,
    val organizationType: OrganizationType,
    val isDescriptionConfirmed: Boolean = false,
    val isPrivate: Boolean = false,
    val services: List<Service>? = null,
    val premium: String = "0"
) {
    val isGosuslugiConnected: Boolean
        get() = personalData.any { it.source == DataSourceType.GS && it.isConfirmed }

    val isBiometricConnected: Boolean
        get() = personalData.any { it.source == DataSourceType.BIOMETRIC && it.isConfirmed }

    val firstName: String
    val lastName: String
    val middleName: String

    init {
        // The GS and BIOMETRIC branches take the first block of that source. When several blocks
        // of that source exist, this need not be the confirmed one.
        val personalDataBlock = when {
            isGosuslugiConnected -> personalData.find { it.source == DataSourceType.GS }
            isBiometricConnected -> personalData.find { it.source == DataSourceType.BIOMETRIC }
            else -> personalData.find { it.isConfirmed }
        }

        // Each part falls back on its own: a block whose middleName is null still takes
        // rawMiddleName. An empty personalData list gives the raw names, or "" where those are
        // null.
        firstName = personalDataBlock?.givenName ?: rawFirstName ?: ""
        lastName = personalDataBlock?.lastName ?: rawLastName ?: ""
        middleName = personalDataBlock?.middleName ?: rawMiddleName ?: ""
    }

    /**
     * Номер пользователя
     */
    fun getPhoneNumber(): String {
        return PhoneFormatter.format(phoneRaw)
    }

    /**
     * Возвращает имя контакта: описание, имя или название организации
     */
    val contactName: String
        get() {
            return when {
                description.isNotEmpty() -> description
                firstName.isNotEmpty() -> firstName
                isCommercial() -> organization ?: ""
                else -> ""
            }
        }

    /**
     * Возвращает юзернейм: описание, имя с фамилией или название организации
     */
    fun getUserName(): String {
        return when {
            description.isNotEmpty() -> description
            // For firstName Ivan and lastName Petrov this gives "Ivan Petrov", while contactName
            // gives only "Ivan".
            firstName.isNotEmpty() -> "$firstName $lastName"
            isCommercial() -> organization ?: ""
            else -> ""
        }
    }

    fun isCommercial(): Boolean {
        return when (organizationType) {
            OrganizationType.ORGANIZATION -> true
            // A PERSON counts as commercial only when isPrivate is set.
            OrganizationType.PERSON -> isPrivate
            else -> false
        }
    }

}
