/*
 * Wires the SSO login flow and its token refresh into Dagger. A single SsoAuthListener is shared
 * between the SSO component, which reports results into it, and AuthorizeViaSsoImpl, which waits
 * on it. Interactors binds both implementations to their interfaces, and HttpModule turns the
 * bound OkHttpClient into a Retrofit RefreshApi. The SSO base URL feeds both the redirect URL and
 * Retrofit.
 */
package ru.telvolin.resident.auth.di

import android.content.Context
import com.google.gson.Gson
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.telvolin.estate.common.auth.di.DaggerSsoAuthComponent
import ru.telvolin.estate.common.auth.di.SsoAuthProvider
import ru.telvolin.estate.common.auth.model.AuthScope
import ru.telvolin.estate.common.auth.ui.SsoAuthFragmentFactory
import ru.telvolin.resident.auth.R
import ru.telvolin.resident.auth.interactor.Authorize
import ru.telvolin.resident.auth.interactor.AuthorizeViaSsoImpl
import ru.telvolin.resident.auth.interactor.RefreshSsoTokenImpl
import ru.telvolin.resident.auth.interactor.RefreshToken

@Module(includes = [AuthModule.Interactors::class])
class AuthModule {

    /**
     * Singleton, so the listener the SSO component reports to is the same one AuthorizeViaSsoImpl
     * collects from; an unscoped listener would leave invoke waiting on a flow nobody emits to.
     */
    @Provides
    @Singleton
    fun ssoAuthCompletionListener() = AuthorizeViaSsoImpl.SsoAuthListener()

    /**
     * Unscoped: every request builds a fresh SSO component, but all of them get the same listener.
     */
    @Provides
    fun ssoAuthProvider(
        context: Context,
        ssoAuthCompletionListener: AuthorizeViaSsoImpl.SsoAuthListener,
        @SslCertificates sslCertificates: IntArray
    ): SsoAuthProvider {
        return DaggerSsoAuthComponent.builder()
            .context(context)
            .sslCertificates(*sslCertificates)
            .sessionContainer(R.id.fl_login_content)
            .redirectUrl(ssoBaseUrl + "user-service/api/auth/callback")
            .clientId("YOUR_CLIENT_ID")
            .authenticationScopes(
                listOf(
                    AuthScope.Account,
                    AuthScope.Address,
                    AuthScope.Sso,
                    AuthScope.Profile,
                    AuthScope.Ssom,
                    AuthScope.OpenId,
                    AuthScope.Phone
                )
            )
            .authCompletionListener(ssoAuthCompletionListener)
            .build()
    }

    @Provides
    fun ssoAuthFragmentFactory(ssoAuthProvider: SsoAuthProvider): SsoAuthFragmentFactory =
        ssoAuthProvider.ssoAuthFragmentFactory

    @Provides
    fun gson(): Gson = Gson()

    @Module(includes = [HttpModule::class])
    interface Interactors {
        @Binds
        fun refreshSsoToken(impl: RefreshSsoTokenImpl): RefreshToken

        @Binds
        fun authorize(impl: AuthorizeViaSsoImpl): Authorize
    }

    @Module
    class HttpModule {
        @Provides
        fun refreshApi(httpClient: OkHttpClient): RefreshSsoTokenImpl.RefreshApi {
            return Retrofit.Builder()
                .baseUrl(ssoBaseUrl)
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(RefreshSsoTokenImpl.RefreshApi::class.java)
        }
    }

    companion object {
        /** The SSO gateway; the system property "sso.baseUrl" points it elsewhere (the start command's stand-in). */
        val ssoBaseUrl: String get() = System.getProperty("sso.baseUrl") ?: "https://gateway.service.example/"
    }
}
