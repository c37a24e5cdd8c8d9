/*
 * Passes host-app calls on to shared singleton providers and keeps no state of its own. The
 * constructor writes the platform parameters and the certificate list into CashbackAppProvider.
 * The other setters store lambdas, the auth type and the roaming flag in CashbackUserManager,
 * CashbackDeeplinkManager and CashbackAppProvider, and the open methods go to
 * CashbackBottomSheetManager. Because all state lives in those shared objects, creating a second
 * instance overwrites every value set by the first.
 */
package ru.telvolin.cashback_sdk.sdk_implementation

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.example.cashback_interface.CashbackSdkInterface
import ru.telvolin.cashback_sdk.providers.CashbackAppProvider
import ru.telvolin.cashback_sdk.providers.CashbackBottomSheetManager
import ru.telvolin.cashback_sdk.providers.CashbackDeeplinkManager
import ru.telvolin.cashback_sdk.providers.CashbackUserManager
import ru.telvolin.cashback_sdk.ui.data.CashbackSDKParameters

class CashbackSdkImpl(platform: String, trustedCertificates: List<Int> = emptyList()) :
    CashbackSdkInterface {

    init {
        // The platform gets a suffix appended, so "android" is stored as "android_profile".
        CashbackAppProvider.parameters = CashbackSDKParameters(
            platform = platform + "_profile"
        )
        CashbackAppProvider.certificates = trustedCertificates
    }

    fun initializeApp(context: Context) {
        CashbackAppProvider.initializeApp(context)
    }

    //функция по которой нужно обновлять токен в модуле
    override fun provideAuthToken(accessTokenLambda: () -> Unit) {
        CashbackUserManager.provideAuthTokenApp = accessTokenLambda
    }

    //установка типа авторизации
    fun setAuthType(authType: CashbackSdkInterface.AuthType) {
        // Maps between the two enums by constant name; Enum.valueOf throws
        // IllegalArgumentException if the SDK enum has no constant with the same name.
        CashbackUserManager.authType = CashbackUserManager.AuthType.valueOf(authType.name)
    }

    //функция для передачи Токена (например при инициализации или обновлении)
    override fun callProvideAuthTokenSdk(accessToken: String) {
        // Invokes whatever handler CashbackUserManager holds at the moment of the call, so the
        // token goes to the handler current at that time.
        CashbackUserManager.provideAuthTokenSdk.invoke(accessToken)
    }

    override fun openCashbackEcoModule(fragmentManager: FragmentManager, platformPostfix: String) {
        CashbackBottomSheetManager.openSDKCashback(fragmentManager = fragmentManager)
    }

    override fun openCashbackDeeplink(fragmentManager: FragmentManager, path: String, platformPostfix: String) {
        CashbackBottomSheetManager.handleDeeplink(
            path,
            fragmentManager
        )
    }

    // Установка обработчика deeplink'ов
    override fun setDeeplinkHandler(deeplinkHandler: (String) -> Unit) {
        CashbackDeeplinkManager.deeplinkHandler = deeplinkHandler
    }

    // Установка состояния роуминга
    override fun showRoamingWarning(isInRoaming: Boolean) {
        CashbackAppProvider.showRoamingWarning = isInRoaming
    }
}
