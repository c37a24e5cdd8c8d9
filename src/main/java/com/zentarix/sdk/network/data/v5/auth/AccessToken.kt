package com.zentarix.sdk.network.data.v5.auth

import com.zentarix.sdk.network.requestsigning.RequestSigner
import com.zentarix.sdk.network.requestsigning.hmacSha1
import com.zentarix.sdk.network.service.ZentarixNetworkSdk
import java.util.Date

/**
 * Данные об аутентификации.
 *
 * @property createdAt Время создания токена.
 * @property id Сам токен.
 * @property apiHost Адрес для работы с API.
 * @property expiresIn Время, через которое токен перестанет быть валидным.
 * @property refreshToken Токен для обновления.
 * @property expiresAt Дата и время протухания токена.
 * @property ownerTag Строковое представление ownerType:ownerId, например "account:1234", "session:22334455".
 * @property ownerType Тип владельца токена.
 * @property ownerId Идентификатор владельца токена.
 * @property secret *Секрет, полученный от сервера*, он же hmac_secret. По нему делается подпись запросов.
 * @property canSignWithSecret Имеет [secret].
 * @property scope Набор скоупов, перечисленных через пробел.
 *
 *@constructor Создаёт основной токен доступа (сам Access Token - [id]).
 */
class AccessToken(createdAt: Date, rawAccessToken: RawAccessToken) : RawAccessToken(rawAccessToken, createdAt) {

    /**
     * A raw token without created_at gets the current time, so createdAt is non-null for tokens
     * built through this constructor.
     */
    internal constructor(rawAccessToken: RawAccessToken) : this(rawAccessToken.rawCreatedAt ?: Date(), rawAccessToken)

    /**
     * Throws IllegalStateException when rawCreatedAt is null.
     */
    val createdAt
        get() = checkNotNull(rawCreatedAt)

    /**
     * Date.time is in milliseconds, so expiresIn is added as milliseconds to the creation instant.
     */
    val expiresAt: Date
        get() = Date(createdAt.time + expiresIn)

    /**
     * Всегда возвращает адрес с префиксом протокола.
     */
    val apiHost
        get() =
            if (rawApiHost.startsWith("https://"))
                rawApiHost
            else
                "https://$rawApiHost"

    /**
     * Преобразует объект в json строку
     */
    fun toJson(): String = ZentarixNetworkSdk.defaultGson.toJson(this, AccessToken::class.java)

    /**
     * Возвращает `true`, если есть [secret].
     */
    val canSignWithSecret = !secret.isNullOrBlank()

    /**
     * Created once per token. A token without a secret still gets a signer, and it fails only when
     * a request is actually signed.
     */
    private val requestSigner = RequestSigner { signWithSecret(it) }

    /**
     * Подписывает переданные данные [data] секретом текущей сессии и возвращает
     * подпись в виде строки.
     *
     * @throws [IllegalStateException] Если отсутствует [secret] (невозможно подписать данные).
     */
    internal fun signWithSecret(data: String): String {
        // canSignWithSecret is fixed at construction, and a blank secret counts as missing.
        if (!canSignWithSecret) {
            throw IllegalStateException("Can't sign session without the hmac_secret.")
        }
        // The !! cannot fail here, because a null secret makes canSignWithSecret false.
        return hmacSha1(data, secret!!)
    }

    /**
     * Возвращает [RequestSigner], который позволяет подписывать любые запросы
     * от этой сессии.
     */
    internal fun getRequestSigner(): RequestSigner = requestSigner

    companion object {
        /**
         * Uses the same Gson instance as toJson, so a token written by toJson reads back with the
         * same field names.
         */
        fun fromJson(json: String): AccessToken = ZentarixNetworkSdk.defaultGson.fromJson(
            json,
            AccessToken::class.java
        )
    }
}
