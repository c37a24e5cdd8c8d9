/*
 * Declares sending service parameters with a session header, id and amount, returning Params
 * asynchronously.
 */
package ru.telvolin.paysdk.domain.usecase

import io.reactivex.Single
import ru.telvolin.paysdkcore.domain.model.simple.params.Params

internal interface ServiceParamsUseCase {

    fun sendServiceParams(
        sessionIdHeader: String,
        id: String,
        amount: String,
        params: Map<String, String>? = null
    ): Single<Params>
}
