/*
 * Forwards parameter submission straight to the core repository's sendSimpleParams. The map step
 * passes each result through unchanged, and no shared error state is touched.
 */
package ru.telvolin.paysdk.domain.usecase

import ru.telvolin.paysdkcore.domain.repository.PaySdkCoreRepository

internal class ServiceParamsUseCaseImpl(
    private val paySdkCoreRepository: PaySdkCoreRepository
) : ServiceParamsUseCase {

    override fun sendServiceParams(
        sessionIdHeader: String,
        id: String,
        amount: String,
        params: Map<String, String>?
    ) = paySdkCoreRepository.sendSimpleParams(sessionIdHeader, id, amount, params)
        .map { e ->
            e
        }
}
