/*
 * Declares fetching refill initialization data for a service token, with an optional SSO token id.
 */
package ru.telvolin.paysdk.domain.usecase

import io.reactivex.Single
import ru.telvolin.paysdkcore.domain.model.simple.refill.SimpleRefillInit

interface SimpleInitRefillUseCase {
    fun getSimpleInitRefill(
        serviceToken: String,
        ssoTokenId: String?
    ): Single<SimpleRefillInit>
}
