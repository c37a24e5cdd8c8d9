/*
 * Configures the profile SDK and supplies the collaborators it calls back into. invoke passes
 * Context, the token source, the certificate list and the logger into the SDK config together with
 * a cashback interface. It then fixes the SDK theme and logs the background colour that theme
 * resolves to. AccessTokenSourceImpl serves tokens from LocalRepository and refreshes them through
 * RefreshToken, and ProfileLogger forwards SDK log calls to android.util.Log. GetProfileImpl calls
 * invoke before each profile fetch, so this setup runs repeatedly.
 */
package ru.telvolin.vdome.resident.profile.interactor

import android.content.Context
import android.util.Log
import android.util.TypedValue
import android.view.ContextThemeWrapper
import androidx.fragment.app.FragmentManager
import com.example.cashback_interface.CashbackSdkInterface
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import ru.telvolin.profile.MtsProfile
import ru.telvolin.profile.data.AccessTokenSource
import ru.telvolin.profile.utils.ILogger
import ru.telvolin.resident.auth.interactor.RefreshToken
import ru.telvolin.vdome.core.repositories.LocalRepository
import ru.telvolin.vdome.resident.profile.di.SslCertificates

internal class InitProfileImpl @Inject constructor(
    private val context: Context,
    private val accessTokenSource: AccessTokenSource,
    @SslCertificates private val certificates: IntArray,
    private val logger: ILogger,
) : InitProfile {

    override operator fun invoke() {
        MtsProfile.init(
            context = context,
            config =
                MtsProfile.Config(
                    accessTokenSource = accessTokenSource,
                    x509Certificates = certificates.toList(),
                    logger = logger,
                ),
            cashbackSdkInterface =
                object : CashbackSdkInterface {
                    override fun openCashbackEcoModule(
                        fragmentManager: FragmentManager,
                        platformPostfix: String,
                    ) {}
                    override fun openCashbackDeeplink(
                        fragmentManager: FragmentManager,
                        path: String,
                        platformPostfix: String,
                    ) {}
                    override fun callProvideAuthTokenSdk(authToken: String) {}
                    override fun showRoamingWarning(isInRoaming: Boolean) {}
                    override fun provideAuthToken(authTokenLambda: () -> Unit) {}
                    override fun setDeeplinkHandler(deeplinkHandler: (String) -> Unit) {}
                },
        )
        // Явно фиксируем тёмную тему в SDK.
        MtsProfile.setTheme(ru.telvolin.vdome.resident.profile.R.style.Theme_MtsProfile_FixedDark)
        // Диагностика применения темы SDK профиля.
        runCatching {
            // Wrapped in runCatching, so any failure while resolving or logging is swallowed and
            // cannot abort initialization.
            val requestedAttr = TypedValue()
            context.theme.resolveAttribute(
                ru.telvolin.vdome.resident.profile.R.style.Theme_MtsProfile_FixedDark,
                requestedAttr,
                true,
            )
            // Applies the fixed style on a wrapper context to read the colorBackground it
            // resolves, without changing the theme of the app context itself.
            val themedContext = ContextThemeWrapper(context, ru.telvolin.vdome.resident.profile.R.style.Theme_MtsProfile_FixedDark)
            val resolvedBg = TypedValue()
            themedContext.theme.resolveAttribute(android.R.attr.colorBackground, resolvedBg, true)
            Log.d(
                "ProfileTheme",
                "SDK theme fixed: styleId=${ru.telvolin.vdome.resident.profile.R.style.Theme_MtsProfile_FixedDark}, " +
                    "resolved colorBackground=0x${Integer.toHexString(resolvedBg.data)}",
            )
        }
    }

    /**
     * Token source that the SDK calls synchronously; it reads and refreshes the SSO token held in
     * LocalRepository.
     */
    internal class AccessTokenSourceImpl @Inject constructor(
        private val localRepository: LocalRepository,
        private val refreshSsoToken: RefreshToken,
    ) : AccessTokenSource {

        override fun getToken(): String? {
            Log.d(TAG, "MtsProfile getToken() requested")
            return localRepository.getSsoToken()
        }

        // Блокирующее обновление токена по запросу SDK, затем чтение нового токена.
        override fun refreshToken(): String? {
            Log.d(TAG, "SDK requested token refresh (401), calling websso/refresh")
            // Holds the calling SDK thread until the suspending refresh completes; if
            // refreshSsoToken throws, the exception reaches the SDK and no token is read.
            runBlocking { refreshSsoToken() }
            return localRepository.getSsoToken()
        }

        companion object {
            private const val TAG = "AccessTokenSource"
        }
    }

    /**
     * ILogger adapter that forwards SDK debug and error messages unchanged to android.util.Log,
     * using the caller's tag.
     */
    internal class ProfileLogger @Inject constructor() : ILogger {
        override fun d(
            tag: String,
            message: String,
        ) {
            Log.d(tag, message)
        }

        override fun e(
            tag: String,
            message: String,
            t: Throwable?,
        ) {
            // The throwable may be null; Log.e accepts that and logs only the message.
            Log.e(tag, message, t)
        }

        companion object {
            private const val tag = "ProfileLogger"
        }
    }
}
