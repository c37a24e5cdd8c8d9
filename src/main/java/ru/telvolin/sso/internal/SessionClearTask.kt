/*
 * Casts the locator's account registrar to AndroidAccountRegistrar and calls ensureAccountExists
 * on it; a registrar of any other type makes the cast throw.
 */
package ru.telvolin.sso.internal

private class SessionClearTask {

    suspend fun run() {
        val accountManager = SsoServiceLocator.accountRegistrar
        (accountManager as AndroidAccountRegistrar).ensureAccountExists()
    }
}
