package com.zentarix.sdk.network.service.annotation

/**
 * Метод авторизации запроса.
 */
@Suppress("EnumNaming", "EnumEntryName")
internal enum class AuthorizationMethod {
    /**
     * Used for Retrofit methods that carry neither NoAuth nor AuthorizedStaticContent.
     */
    QUERY_TOKEN,

    /**
     * По управлению авторизацией создает хедер, должен работать в паре с интерсептором.
     */
    AUTHORIZATION_HEADER,

    /**
     * По управлению авторизацией - не делать ничего, не работать в паре с интерсептором.
     */
    NONE
}
