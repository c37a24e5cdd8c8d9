/*
 * Holds SDK-wide settings in a singleton, builds the core dependency component from them and
 * assembles the web-module link. initializeApp builds the component once and passes it a
 * stand-version getter and a base-URL getter. Both getters read state each time they are called,
 * so later changes to standVersion or to the stored test host still take effect. The test host is
 * kept in private shared preferences and is read by both the URL getter and the link builder.
 * createUrlWithParameters joins a fixed query prefix with theme, app version, roaming, an optional
 * route and a gift flag, always in that order.
 */
package ru.telvolin.cashback_sdk.providers

import android.content.Context
import android.content.res.Configuration
import ru.telvolin.cashback_sdk.di.StandVersionModule
import ru.telvolin.cashback_sdk.di.components.app.CoreAppComponent
import ru.telvolin.cashback_sdk.di.components.app.DaggerCoreAppComponent
import ru.telvolin.cashback_sdk.extensions.getActivity
import ru.telvolin.cashback_sdk.logger.Logger
import ru.telvolin.cashback_sdk.ui.data.CashbackSDKParameters
import ru.telvolin.cashback_sdk.ui.data.CashbackSDKTheme

// --- Private Parameters
private const val D_ROUTE = "droute="
private const val ROAMING = "roaming="
private const val AMP = "&"
private const val LIGHT = "light"
private const val DARK = "dark"
private const val PROD_URL = "https://portal.example/eco-module"
private const val PRE_PROD_URL = "https://new-portal.example/eco-module"
private const val URL_THEME_PARAMETER = "theme="
private const val URL_APP_VERSION_PARAMETER = "app_version="
private const val URL_VERSION_PARAMETER = "version="
private const val URL_OS_PARAMETER = "os="
private const val URL_PLATFORM_PARAMETER = "platform=eco-"
/**
 * PREFS_NAME and HOST_KEY locate the stored test host. HOST_DEFAULT is returned when nothing is
 * stored, and standUrlGetter compares against it.
 */
private const val PREFS_NAME = "prefs:tokenCashbackSdk"
private const val HOST_KEY = "user:hostCashbackSdk"
private const val HOST_DEFAULT = "https://stage.app-test.example"
private const val GIFT_YES = "gift=yes"
private const val GIFT_NO = "gift=no"
private const val ANDROID = "android"
private const val ECO_MODULE_POSTFIX = "/eco-module"
private const val ECO_PART_FOR_NAME = "eco-"
private const val ANDROID_PART_FOR_NAME = "-android"

internal object CashbackAppProvider {

    // --- Variables used for necessary parameters

    // Setting the parameters also updates fullPlatformName
    var parameters: CashbackSDKParameters = CashbackSDKParameters("")
        set(value) {

            field = value

            // For example, a platform of "abc" gives "eco-abc-android".
            fullPlatformName = ECO_PART_FOR_NAME + field.platform + ANDROID_PART_FOR_NAME
        }

    /**
     * The initializer writes the backing field directly, so this value holds only until parameters
     * is first assigned.
     */
    var fullPlatformName = "eco-module-android"

    var showRoamingWarning: Boolean = false

    var theme: CashbackSDKTheme = CashbackSDKTheme.LIGHT

    var certificates: List<Int> = emptyList()
    var tnpsLambda: (String) -> Unit = {}

    enum class StandVersion {
        Prod, PreProd, Test
    }

    // Used to choose Environment
    var standVersion: StandVersion = StandVersion.Prod

    // --- Component to manage dependencies
    var appComponent: CoreAppComponent? = null
        private set

    // --- Public methods for appComponent

    fun initializeApp(context: Context) {
        // Builds only once. A failed build is logged and leaves appComponent null, so a later call
        // tries again, as it also does after clearAppComponent.
        if (appComponent == null) {
            try {
                // Passing the lambdas rather than their results lets the module see the current
                // stand and host on each use.
                appComponent = DaggerCoreAppComponent
                    .builder()
                    .application(context)
                    .standVersionModule(StandVersionModule(standVersionGetter, standUrlGetter(context)))
                    .build()
            } catch (e: Exception) {
                Logger.log("CoreAppComponent couldn't be built: ${e.message}")
            }
        }
    }

    val standVersionGetter = {
        standVersion
    }

    fun clearAppComponent() {
        appComponent = null
    }

    fun getEcoModuleTestHost(context: Context): String {
        // Returns HOST_DEFAULT when no host has been saved.
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)?.getString(
            HOST_KEY,
            HOST_DEFAULT
        ) ?: HOST_DEFAULT
    }

    fun setEcoModuleTestHost(context: Context, ecoModuleTestHost: String) {
        // apply() updates the in-memory preferences at once, so the next getEcoModuleTestHost
        // already sees the new host.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            ?.edit()
            ?.putString(HOST_KEY, ecoModuleTestHost)
            ?.apply()
    }

    /**
     * Host and stand are resolved on each call. Prod and PreProd share one URL. Test picks between
     * two hosts depending on whether the stored test host is still the default. The system property
     * "cashback.baseUrl", when set, points the SDK at another server (the stand-in).
     */
    fun standUrlGetter(context: Context): () -> String = {
        val isDefaultTestHost = getEcoModuleTestHost(context) == HOST_DEFAULT

        System.getProperty("cashback.baseUrl") ?: when (standVersionGetter()) {
            // Here Prod and PreProd resolve to the same host, while createUrlWithParameters gives
            // them different base links.
            StandVersion.Prod, StandVersion.PreProd -> "https://app.example"
            // The preference is read on every call, even when the system property is set or the
            // stand is not Test, because isDefaultTestHost is computed before that check.
            StandVersion.Test -> if (isDefaultTestHost) "https://stand-one.app-test.example"
            else "https://stand-two.site-stage.app-test.example"
        }
    }

    // --- Private Methods for generating link

    private fun setGiftParameter(showGift: Boolean) =
        if (showGift) GIFT_YES else GIFT_NO

    private fun setAppVersionParameter(context: Context): String {
        val manager = context.packageManager
        val packageInfo = manager?.getPackageInfo(context.packageName, 0)
        // If packageManager is null, packageInfo is null and the result ends in the text "null".
        return URL_APP_VERSION_PARAMETER + packageInfo?.versionName
    }

    /**
     * Only "on" or "off" is returned; the caller adds the roaming key.
     */
    private fun setRoamingParameter(showRoamingWarning: Boolean) =
        if (showRoamingWarning) "on" else "off"

    private fun setThemeParameter(context: Context): String {
        val activityUiMode = context.getActivity()?.theme?.resources?.configuration?.uiMode
        // The activity's uiMode must match one of these combinations exactly. Any other UI type,
        // or a missing activity, falls to the else branch, which masks out everything but the
        // night bits of the context configuration.
        val isNightMode = when (activityUiMode) {
            Configuration.UI_MODE_NIGHT_YES,
            Configuration.UI_MODE_NIGHT_YES or Configuration.UI_MODE_TYPE_NORMAL -> true
            Configuration.UI_MODE_NIGHT_NO,
            Configuration.UI_MODE_NIGHT_NO or Configuration.UI_MODE_TYPE_NORMAL -> false
            // Otherwise the night mode of the context's configuration decides
            else -> context.resources?.configuration?.uiMode
                ?.and(Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        }
        return URL_THEME_PARAMETER + if (isNightMode) DARK else LIGHT
    }

    internal fun createUrlWithParameters(context: Context, routeString: String?, showGift: Boolean): String {

        // Prod and PreProd use fixed bases, while Test uses the stored host with the module suffix
        // appended.
        val baseLink = when (standVersion) {
            StandVersion.Prod -> PROD_URL
            StandVersion.PreProd -> PRE_PROD_URL
            StandVersion.Test -> getEcoModuleTestHost(context) + ECO_MODULE_POSTFIX
        }

        // The prefix ends with a separator, and each later piece adds its own. Roaming adds none
        // after itself, so route and gift each add a leading one; with route "x" and gift true,
        // the tail is "roaming=off&droute=x&gift=yes".
        var link = baseLink +
                "/?$URL_OS_PARAMETER$ANDROID&${URL_VERSION_PARAMETER}12.5.9&$URL_PLATFORM_PARAMETER${parameters.platform}$AMP"

        link += setThemeParameter(context) + AMP

        link += setAppVersionParameter(context) + AMP

        // Uses the object's showRoamingWarning field, not a parameter.
        link += ROAMING + setRoamingParameter(showRoamingWarning)

        // A null route leaves the droute parameter out entirely.
        routeString?.let {
            link += AMP + D_ROUTE + it
        }

        link += AMP + setGiftParameter(showGift)

        return link
    }

}
