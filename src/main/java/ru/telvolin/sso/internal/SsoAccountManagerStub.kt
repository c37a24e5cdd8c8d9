/*
 * TokenStore that keeps nothing: each call only writes a debug message to the SDK logger when one
 * is set, and getUserData always returns null.
 */
package ru.telvolin.sso.internal

import ru.telvolin.sso.logger.SSOLog
import ru.telvolin.sso.logger.SSOLogCategory

/**
 * Защитная заглушка-реализация [TokenStore]
 */
internal class SsoAccountManagerStub : TokenStore {

    override suspend fun getUserData(key: String): Any? {
        val logger = SsoServiceLocator.sdkLogger
        logger?.log(SSOLog.Debug("[SSOAccountManagerStub] getUserData", SSOLogCategory.ACCOUNT_MANAGER))
        return null
    }

    /**
     * The key and value are ignored.
     */
    override suspend fun setUserData(key: String, value: String) {
        SsoServiceLocator.sdkLogger?.log(SSOLog.Debug("[SSOAccountManagerStub] setUserData", SSOLogCategory.ACCOUNT_MANAGER))
    }
}
