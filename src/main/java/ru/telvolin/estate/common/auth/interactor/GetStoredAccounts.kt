package ru.telvolin.estate.common.auth.interactor

import ru.telvolin.sso.data.SSOAccount

/**
 * Operator invoke lets callers run it as a plain function call.
 */
interface GetStoredAccounts {

    /**
     * Получить сохраненные аккаунты через SSO
     *
     * @return Аккаунты с информацией
     */
    suspend operator fun invoke(): List<SSOAccount>
}
