/*
 * Helpers for the SDK: screen-size checks, request headers, Base64 text conversion, building an
 * AuthRequest from settings, describing responses, a retry loop, trace-header injection, drawable
 * tinting and an account check. Most functions stand alone; isPingAllowed relies on hasMtsAccount,
 * and the header builders read SsoServiceLocator.
 */
package ru.telvolin.sso.internal

import android.accounts.AccountManager
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.Base64
import androidx.fragment.app.FragmentActivity
import io.opentelemetry.api.trace.Span
import io.opentelemetry.context.propagation.TextMapSetter
import io.opentelemetry.extension.kotlin.getOpenTelemetryContext
import kotlin.coroutines.coroutineContext
import java.text.SimpleDateFormat
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay
import okhttp3.Response
import ru.telvolin.sso.data.SSOSettings
import io.opentelemetry.context.Context as OtelContext

object SsoUtils{

    /**
     * A smallest width of 600dp or more counts as a tablet, so 600dp qualifies but 599dp does not.
     */
    fun isTablet(context: FragmentActivity): Boolean {
        return context.resources.configuration
            .smallestScreenWidthDp >= 600
    }

    /**
     * The app version header is the string form of sessionKey, so a null key becomes the text
     * null.
     */
    fun buildHeaders(clientId: String): Map<String, String> {
        SsoServiceLocator.tlsProvider
        return mapOf(
            "X-SDK-APPVersion" to "${SsoServiceLocator.sessionKey}",
            "X-SDK-Name" to "Login",
            "X-SDK-ClientId" to clientId,
            "X-SDK-Platform" to "Android",
            "X-SDK-Version" to "6.2.0-api35"
        )
    }


    /**
     * NO_WRAP keeps the output on a single line with no trailing newline.
     */
    fun base64Encode(raw: String): String {
        val stringBytes = raw.toByteArray(Charsets.UTF_8)
        return Base64.encodeToString(stringBytes, Base64.NO_WRAP)
    }

    fun base64Decode(encoded: String): String {
        // Invalid Base64 makes android.util.Base64 throw IllegalArgumentException.
        val byteDecode = Base64.decode(encoded, Base64.DEFAULT)
        return String(byteDecode, Charsets.UTF_8)
    }

    /**
     * The service argument goes into idtToken, while the service field is taken from the settings.
     */
    fun createAuthRequest(
        input: SSOSettings,
        service: String
    ) : AuthRequest {
        return AuthRequest(
            clientId = input.clientId,
            idtToken = service,
            redirectUrl = input.redirectUrl,
            scopes = input.scopes.toList(),
            theme = input.theme?.parameter,
            state = input.state,
            mode = input.mode,
            lang = input.language,
            service = input.service,
            tid = input.tid,
            presetId = input.presetId
        )
    }

    fun describeResponse(response: Response): String {
        // Example: code 200 with an empty message gives "200"; with message OK it gives "200, OK".
        return listOf(response.code.toString(), response.message)
            .filter { it.isNotEmpty() }
            .joinToString(", ")
    }

    // Runs the block up to times + 1 times, waiting after each attempt that did not complete.
    suspend fun repeatWithDelay(times: Int, delayMillis: Long, block: suspend () -> AttemptResult) {
        var attemptsLeft = times + 1
        while (attemptsLeft > 0) {
            if (block() is AttemptCompleted) return
            // The delay also runs after the final failed attempt; for example, times 2 gives three
            // attempts and three delays.
            delay(delayMillis.toDuration(DurationUnit.MILLISECONDS))
            attemptsLeft--
        }
    }

    val dateFormat = SimpleDateFormat("MM-dd-yyyy HH:mm:ss")

    const val DEFAULT_FLAGS = 0

    /**
     * Returns an empty map when no propagator is configured.
     */
    suspend fun injectTraceHeaders(): Map<String, String> {
        val propagator = SsoServiceLocator.propagator ?: return emptyMap()
        val root = OtelContext.root()
        var otelContext = coroutineContext.getOpenTelemetryContext()
        // If the coroutine carries only the root context, the thread's current context is used
        // instead.
        if (otelContext == root) {
            otelContext = OtelContext.current()
        }
        val headers = mutableMapOf<String, String>()

        propagator.inject(
            otelContext,
            headers,
            TextMapSetter<MutableMap<String, String>> { carrier, key, value ->
                carrier?.put(key, value)
            }
        )

        val spanContext = Span.fromContext(otelContext).spanContext
        // x-trace-id is added only when the chosen context holds a valid span.
        val traceId = if (spanContext.isValid) spanContext.traceId else null
        traceId?.let {
            headers["x-trace-id"] = it
        }

        return headers
    }

    fun tintDrawable(drawable: Drawable, color: Int) {
        // mutate comes first so the color filter does not change other drawables that share the
        // same state.
        val wrapper = drawable.mutate()
        wrapper.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    /** The provider answers pings only while this app holds the SDK's account. */
    fun isPingAllowed(context: Context?): Boolean = context != null && hasMtsAccount(context)

    /**
     * Scans every account visible to this app for one named exactly MTC; with no accounts the
     * result is false.
     */
    fun hasMtsAccount(context: Context): Boolean {
        var hasAccount = false
        val am = AccountManager.get(context)
        val accounts = am.accounts
        var i = 0
        while (i < accounts.size) {
            val account = accounts[i]
            if (account.name == "MTC") {
                hasAccount = true
                break
            }
            i++
        }
        return hasAccount
    }
}
