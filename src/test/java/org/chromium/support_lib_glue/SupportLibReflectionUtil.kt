package org.chromium.support_lib_glue

import java.lang.reflect.InvocationHandler
import java.util.WeakHashMap

/**
 * Stand-in for the support library glue of the phone's WebView APK (ShadowWebViewApk hands androidx.webkit its class
 * loader): it offers algorithmic darkening, as the WebView of Android 13 and later does, and keeps each WebSettings' flag.
 */
object SupportLibReflectionUtil {

    private val darkening = WeakHashMap<Any, Boolean>()

    @JvmStatic
    fun createWebViewProviderFactory(): InvocationHandler = InvocationHandler { _, method, args ->
        when (method.name) {
            "getSupportedFeatures" -> arrayOf("ALGORITHMIC_DARKENING")
            "getWebkitToCompatConverter" -> createWebViewProviderFactory()
            "convertSettings" -> InvocationHandler { _, call, values ->
                if (call.name == "setAlgorithmicDarkeningAllowed") darkening[args[0]] = values[0] as Boolean
                darkening[args[0]] ?: false
            }
            else -> null
        }
    }
}
