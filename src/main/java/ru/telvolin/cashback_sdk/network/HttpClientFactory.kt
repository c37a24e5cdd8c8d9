/*
 * Concrete factory that keeps the base client setup unchanged.
 */
package ru.telvolin.cashback_sdk.network

import ru.telvolin.cashback_sdk.domain.repositories.user.InnerTokenRepository

internal class HttpClientFactory(innerTokenRepository: InnerTokenRepository)
    : BaseHttpClientFactory(innerTokenRepository)
