package ru.telvolin.profile.data.api.model.userinfo

import com.google.gson.annotations.SerializedName
import ru.telvolin.profile.data.api.model.DataSourceType
import ru.telvolin.profile.data.api.model.StatusVariants
import ru.telvolin.profile.utils.Transliterator

/**
 * Персональные данные
 * @property lastName Фамилия
 * @property givenName Имя
 * @property middleName Отчество
 * @property birthday Дата рождения
 * @property status Статус верификации документа
 * @property lastUpdated Дата последнего обновления записи о верификации
 * @property rawSource Источник данных
 * @property documentIssuer Алиас организации выпустившей документ
 * @property documentType Алиас типа документа, удостоверяющего личность
 * @property documentNumber Номер документа, удостоверяющего личность
 * @property documentIssuerCode Код подразделения
 * @property documentIssuerDate Дата выдачи документа
 * @property documentSeries Серия паспорта (при наличии)
 */
data class PersonalData(
    @SerializedName("birthday") val birthday: String?,
    @SerializedName("lastUpdated") val lastUpdated: String?,
    @SerializedName("documentIssuer") val documentIssuer: String?,
    @SerializedName("documentType") val documentType: String?,
    @SerializedName("documentNumber") val documentNumber: String?,
    @SerializedName("documentIssuerCode") val documentIssuerCode: String?,
    @SerializedName("documentIssuerDate") val documentIssuerDate: String?,
    @SerializedName("documentSeries") val documentSeries: String?,
    @SerializedName("last_name") val lastName: String?,
    @SerializedName("source") val rawSource: String,
    @SerializedName("given_name") val givenName: String?,
    @SerializedName("status") val status: String = StatusVariants.NOT_CONFIRMED.value,
    @SerializedName("middle_name") val middleName: String?,
) {
    /**
     * Полное имя
     */
    val fullName: String
        get() = listOf(lastName, givenName, middleName)
            .filter { Transliterator.isNotEmpty(it) }
            .joinToString(separator = " ")

    /**
     * Источник данных
     */
    val source: DataSourceType
        get() = DataSourceType.of(rawSource)

    /**
     * Подтверждены ли данные
     */
    val isConfirmed: Boolean
        get() = status.equals(StatusVariants.CONFIRMED.value, true)
}
