package ru.telvolin.push.data.model

import kotlinx.serialization.Serializable

/**
 * Тип ссылки
 */
@Serializable
sealed class UriType {

    /**
     * Read-only here, but every subclass overrides it as var, so code holding a concrete link can
     * reassign uri while code holding UriType cannot. Since the class is sealed, a when over
     * UriType is exhaustive only if it covers all six data classes.
     */
    abstract val uri: String

    /**
     * Произвольная ссылка
     */
    @Serializable
    data class RawLink(
        override var uri: String,
        var launcherActivityClassName: String? = null
    ) : UriType()

    /**
     * Deeplink. Обычная ссылка
     */
    @Serializable
    data class DeepLink(
        override var uri: String,
        val packageName: String,
        val activityClassName: String
    ) : UriType()

    /**
     * Deeplink с необязательным именем класса активности
     */
    @Serializable
    data class UncLink(
        override var uri: String,
        val activityClassName: String? = null
    ) : UriType()

    /**
     * Ссылка перенаправления на сайт
     *
     * @param urlSso ссылка для авторизации пользователя на сайте
     */
    @Serializable
    data class WebLink(
        override var uri: String,
        val urlSso: String
    ) : UriType()

    /**
     * Платежная ссылка
     */
    @Serializable
    sealed class PaymentLink : UriType()

    /**
     * Ссылка для совершения СБП транзакции
     *
     * @param bankId идентификатор банка
     */
    @Serializable
    data class Nspk(
        override var uri: String,
        val bankId: String
    ) : PaymentLink()

    /**
     * umspay ссылка
     */
    @Serializable
    data class UmsPay(
        override var uri: String
    ) : PaymentLink()

}
