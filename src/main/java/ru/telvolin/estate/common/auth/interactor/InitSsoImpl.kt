/*
 * Initializes the SSO provider from the app context, the injected certificate array and the web
 * client id, using a default account config.
 */
package ru.telvolin.estate.common.auth.interactor

import android.content.Context
import javax.inject.Inject
import ru.telvolin.estate.common.auth.di.SslCertificates
import ru.telvolin.estate.common.auth.di.WebSSOClientId
import ru.telvolin.sso.account.SDKSSOProvider
import ru.telvolin.sso.account.SSOAccountConfig

class InitSsoImpl @Inject constructor(
    private val context: Context,
    @SslCertificates private val certificates: IntArray,
    @WebSSOClientId private val clientId: String
) : InitSso {

    /**
     * Uses the default account config, in which no optional account kind is enabled.
     */
    override suspend operator fun invoke() {
        // The provider is a global object, so its initialization state lives outside this class.
        // Each call to invoke runs initialize again.
        SDKSSOProvider.initialize(
            context = context,
            certificatesRaw = certificates,
            config = SSOAccountConfig(),
            clientId = clientId
        )
    }
}
