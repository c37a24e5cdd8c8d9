/*
 * Public entry point of the profile SDK, holding its setup, settings and profile calls. init
 * passes the application context and config to ProfileServiceLocator, fills both base URLs from
 * the host's build config, and stores the cashback interface. The setters then change that shared
 * state: URLs, logging, theme and listeners. getUser reads the profile store. updateGivenName and
 * uploadAvatar send a JSON patch as a PATCH request through the API's HTTP client, map any
 * exception to an ErrorType, notify the update listener on success, and return a Kotlin Result.
 * showAllServices reports an analytics event and opens a bottom sheet.
 */
package ru.telvolin.profile

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.example.cashback_interface.CashbackSdkInterface
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.net.ProtocolException
import java.net.SocketTimeoutException
import java.util.LinkedHashMap
import kotlin.jvm.JvmStatic
import ru.telvolin.profile.core.http.error.ErrorType
import ru.telvolin.profile.core.http.exception.HttpRequestException
import ru.telvolin.profile.core.http.exception.HttpStatusException
import ru.telvolin.profile.core.http.request.HttpMethod
import ru.telvolin.profile.core.http.request.HttpRequest
import ru.telvolin.profile.core.http.request.PatchData
import ru.telvolin.profile.core.http.request.PatchOperation
import ru.telvolin.profile.core.http.request.RequestList
import ru.telvolin.profile.core.metrica.EventAction2
import ru.telvolin.profile.core.metrica.EventCategory
import ru.telvolin.profile.core.metrica.EventGroup
import ru.telvolin.profile.core.metrica.EventType2
import ru.telvolin.profile.core.metrica.MetricaScreen
import ru.telvolin.profile.core.metrica.ProfileAnalyticEventListener
import ru.telvolin.profile.core.metrica.WidgetAnalyticsEvent
import ru.telvolin.profile.data.AccessTokenSource
import ru.telvolin.profile.data.IdTokenProvider
import ru.telvolin.profile.data.ProfileUrls
import ru.telvolin.profile.data.api.ApiResultSuccess
import ru.telvolin.profile.data.api.ProfileApiImpl
import ru.telvolin.profile.data.api.ResultError
import ru.telvolin.profile.data.api.Result as ApiResult
import ru.telvolin.profile.data.api.model.ErrorDetails
import ru.telvolin.profile.data.api.model.userinfo.AvatarResponse
import ru.telvolin.profile.data.model.ProfileUser
import ru.telvolin.profile.ui.allApps.ProfileAllServicesFragment
import ru.telvolin.profile.utils.ContextUtils
import ru.telvolin.profile.utils.DefaultLogger
import ru.telvolin.profile.utils.ILogger
import ru.telvolin.profile.utils.SdkLogger
import ru.telvolin.profile.view.BottomSheetContainer

object MtsProfile {
    @JvmStatic
    fun init(
        context: Context,
        config: Config,
        cashbackSdkInterface: CashbackSdkInterface
    ) {
        // Uses the application-wide context when there is one, and falls back to the passed
        // context when applicationContext is null.
        val appContext = context.applicationContext ?: context
        ProfileServiceLocator.initialize(appContext, config)

        // init overwrites both base URLs every time it runs, so a URL setter called before init
        // loses its value. If the build config has no webSSOServer field, the fixed default login
        // URL is used.
        ProfileUrls.loginBaseUrl = ContextUtils.getBuildConfigString(context, "webSSOServer")
            ?: "https://login.example"

        // A missing build config field gives an empty string, so idBaseUrl is never null after
        // init.
        ProfileUrls.idBaseUrl = ContextUtils.getBuildConfigString(context, "mtsProfileBaseUrl")
            ?: ""

        ProfileServiceLocator.cashbackInterface = cashbackSdkInterface
    }

    /**
     * Should be called at latest AFTER init
     */
    fun setProfileBaseUrl(url: String?) {
        // A null url is stored as an empty string rather than null.
        val baseUrl = (url ?: "").trimEnd(*charArrayOf())
        ProfileUrls.idBaseUrl = baseUrl
    }

    @JvmStatic
    fun setApiBaseUrl(url: String?) {
        // A null url falls back to the same default login URL that init uses.
        val baseUrl = (url ?: "https://login.example").trimEnd(*charArrayOf())
        ProfileUrls.loginBaseUrl = baseUrl
    }

    @JvmStatic
    fun setDebug(isDebug: Boolean) {
        // A process-wide switch for SdkLogger output.
        SdkLogger.enabled = isDebug
    }

    fun setTheme(theme: Int?) {
        // A null theme is stored as is.
        ProfileServiceLocator.fileUtils.value.value = theme
    }

    @JvmStatic
    fun setMetricEventListener(listener: ProfileAnalyticEventListener?) {
        // Passing null replaces any earlier listener with none.
        ProfileServiceLocator.analyticsService.value.listener = listener
    }

    @JvmStatic
    fun clearCache() {
        ProfileServiceLocator.persistedCache.value.clear()
    }

    @JvmStatic
    fun setProfileUpdateListener(listener: MtsProfileUpdateListener) {
        ProfileServiceLocator.updateListener = listener
    }

    @JvmStatic
    fun getUser(): Result<ProfileUser> {
        // Runs on the caller's thread and blocks until the store answers. A ResultError becomes an
        // Exception whose message is the error's toString().
        val result = ProfileServiceLocator.profileStore.value.getProfileUser()
        return when (result) {
            is ApiResultSuccess -> Result.success(result.value)
            is ResultError -> Result.failure(Exception(result.toString()))
        }
    }

    @JvmStatic
    fun getUser(onResult: (Result<ProfileUser>) -> Unit) {
        // The store call and onResult both run on the network executor's thread, not on the
        // caller's thread.
        ProfileServiceLocator.networkExecutor.execute {
            val result = ProfileServiceLocator.profileStore.value.getProfileUser()
            when (result) {
                is ApiResultSuccess -> onResult.invoke(Result.success(result.value))
                is ResultError -> onResult.invoke(Result.failure(Exception(result.toString())))
            }
        }
    }

    @JvmStatic
    fun updateGivenName(input: String): Result<Boolean> {
        val repository = ProfileServiceLocator.profileStore.value
        // The cast is needed to reach httpClient. If the store holds another Api implementation,
        // it throws ClassCastException.
        val api = repository.api as ProfileApiImpl

        // An empty name removes the field, otherwise it is replaced
        val patches = ArrayList<PatchData>()
        if (input.isNotEmpty()) {
            // For example, "Anna" produces a REPLACE of /description with "Anna". An empty string
            // produces a REMOVE with a null value instead.
            patches.add(PatchData(PatchOperation.REPLACE, "/description", input))
        } else {
            patches.add(PatchData(PatchOperation.REMOVE, "/description", null))
        }
        val url = ProfileUrls.getProfileUrl()
        val headers = mutableMapOf("Content-Type" to "application/json")
        val queryParams = LinkedHashMap<String, String>()
        val body = RequestList(patches)
        // A missing profile URL throws right away; it is not returned as Result.failure.
        if (url == null) {
            throw IllegalStateException("You must set url before")
        }
        val uriBuilder = Uri.parse(url).buildUpon()
        for ((key, value) in queryParams) {
            uriBuilder.appendQueryParameter(key, value)
        }
        // The body is the patch list, sent as JSON per the Content-Type header.
        val request = HttpRequest(HttpMethod.PATCH, uriBuilder.build().toString(), headers, body)

        // Success only means execute did not throw; the response body is ignored. Every exception
        // is caught here, not only I/O errors.
        val result: ApiResult<Boolean> = try {
            api.httpClient.execute(request)
            ApiResultSuccess(true)
        } catch (e: Exception) {
            var errorDetails: ErrorDetails? = null
            // The error body is parsed as ErrorDetails only for an HTTP status error with a
            // non-empty body. If parsing fails, the failure is logged and errorDetails stays null.
            if (e is HttpStatusException) {
                try {
                    if (e.body.isNotEmpty()) {
                        errorDetails = Gson().fromJson(e.body, ErrorDetails::class.java)
                    }
                } catch (parseError: Exception) {
                    SdkLogger.e("MtsProfileResult", "createErrorResultFrom error", parseError)
                }
            } else {
                // Failures that are not status errors are logged with their stack trace.
                SdkLogger.e("MtsProfileResult", "", e)
            }
            // Map the failure to an error type
            val errorType = when {
                e is ProtocolException -> ErrorType.ProtocolException
                e is SocketTimeoutException -> ErrorType.Timeout
                e is HttpRequestException || e is IOException -> ErrorType.Network
                // Codes are matched top-down, so 503 becomes ServiceUnavailable before the
                // 500..599 range is reached. For example, 502 gives ServerError and 418 gives
                // Unknown.
                e is HttpStatusException -> when (e.statusCode) {
                    400 -> ErrorType.BadRequest
                    404 -> ErrorType.NotFound
                    401 -> ErrorType.Unauthorized
                    403 -> ErrorType.AccessDenied
                    503 -> ErrorType.ServiceUnavailable
                    429 -> ErrorType.TooManyRequests
                    in 500..599 -> ErrorType.ServerError
                    else -> ErrorType.Unknown
                }
                else -> ErrorType.Unknown
            }
            ResultError(errorType, errorDetails)
        }

        if (result is ApiResultSuccess) {
            // The listener is told only after a successful PATCH, with the raw input. After a
            // removal that input is the empty string. If the provider returns null, no one is
            // notified.
            repository.updateListenerProvider()?.onUpdate(MtsProfileUpdateListener.FIELD_ALIAS, input)
        }
        // A failure's message is the toString() of the error payload.
        return when (result) {
            is ApiResultSuccess -> Result.success(true)
            is ResultError -> Result.failure(Exception(result.payload.toString()))
        }
    }

    @JvmStatic
    fun uploadAvatar(input: String): Result<String> {
        val repository = ProfileServiceLocator.profileStore.value
        val api = repository.api as ProfileApiImpl

        val patches = ArrayList<PatchData>()
        // The input is always sent as a REPLACE of /picture; there is no remove path here.
        patches.add(PatchData(PatchOperation.REPLACE, "/picture", input))
        val body = RequestList(patches)
        val url = ProfileUrls.getProfileUrl()
        val headers = mutableMapOf("Content-Type" to "application/json")
        val queryParams = LinkedHashMap<String, String>()
        if (url == null) {
            throw IllegalStateException("You must set url before")
        }
        val uriBuilder = Uri.parse(url).buildUpon()
        for ((key, value) in queryParams) {
            uriBuilder.appendQueryParameter(key, value)
        }
        val request = HttpRequest(HttpMethod.PATCH, uriBuilder.build().toString(), headers, body)

        // Unlike updateGivenName, this reads and parses the response body. A Gson parse error
        // lands in the same catch and maps to Unknown.
        val result: ApiResult<AvatarResponse> = try {
            val responseBody = api.httpClient.execute(request).body
            val type = object : TypeToken<AvatarResponse>() {}.type
            val avatar = Gson().fromJson<AvatarResponse>(responseBody, type)
            ApiResultSuccess(avatar)
        } catch (e: Exception) {
            var errorDetails: ErrorDetails? = null
            if (e is HttpStatusException) {
                try {
                    if (e.body.isNotEmpty()) {
                        errorDetails = Gson().fromJson(e.body, ErrorDetails::class.java)
                    }
                } catch (parseError: Exception) {
                    SdkLogger.e("MtsProfileResult", "createErrorResultFrom error", parseError)
                }
            } else {
                SdkLogger.e("MtsProfileResult", "", e)
            }
            // Map the failure to an error type
            val errorType = when {
                e is ProtocolException -> ErrorType.ProtocolException
                e is SocketTimeoutException -> ErrorType.Timeout
                e is HttpRequestException || e is IOException -> ErrorType.Network
                e is HttpStatusException -> when (e.statusCode) {
                    400 -> ErrorType.BadRequest
                    404 -> ErrorType.NotFound
                    401 -> ErrorType.Unauthorized
                    403 -> ErrorType.AccessDenied
                    503 -> ErrorType.ServiceUnavailable
                    429 -> ErrorType.TooManyRequests
                    in 500..599 -> ErrorType.ServerError
                    else -> ErrorType.Unknown
                }
                else -> ErrorType.Unknown
            }
            ResultError(errorType, errorDetails)
        }

        // An error passes through unchanged. A success is narrowed to the picture string from the
        // server's response, not the input that was sent.
        val pictureResult: ApiResult<String> = when (result) {
            is ResultError -> result
            is ApiResultSuccess -> {
                // The listener receives the picture value returned by the server.
                repository.updateListenerProvider()?.onUpdate(
                    MtsProfileUpdateListener.FIELD_AVATAR,
                    result.value.picture
                )
                ApiResultSuccess(result.value.picture)
            }
        }
        return when (pictureResult) {
            is ApiResultSuccess -> Result.success(pictureResult.value)
            is ResultError -> Result.failure(Exception(pictureResult.payload.toString()))
        }
    }

    @JvmStatic
    fun wrapUrl(
        accessToken: String,
        redirectUrl: String
    ): String {
        // Uri.Builder URL-encodes the token and the redirect URL as query parameters on the SSO
        // URL.
        val builder = Uri.parse(ProfileUrls.getSsoUrl())
            .buildUpon()
            .appendQueryParameter("", accessToken)
            .appendQueryParameter("redirect_uri", redirectUrl)
        return builder.build().toString()
    }

    /**
     * Все сервисы в п/с форме
     * @param context используется для заголовка (title)
     */
    fun showAllServices(
        fm: FragmentManager,
        context: Context
    ) {
        // A new fragment and a new container are built on every call.
        val fragment =
            ProfileAllServicesFragment()
        // The context is used only to resolve this title string.
        val title = context.getString(R.string.mts_profile_all_services_title)

        // The analytics event is reported before the sheet is shown.
        ProfileServiceLocator.loggerManager.value.report(
            WidgetAnalyticsEvent(
                eventType = EventType2.WIDGET,
                eventCategory = EventCategory.WIDGET,
                eventAction = EventAction2.ELEMENT_CLICK,
                eventLabel = "vse_servisy",
                screenName = MetricaScreen.MAIN,
                interactionType = EventGroup.INTERACTIONS
            )
        )

        BottomSheetContainer()
            .apply {
                // The title travels in the container's arguments bundle under the key arg_title.
                arguments = Bundle().apply {
                    putString("arg_title", title)
                }
                // The content fragment is attached before show commits the container under the
                // BottomSheetContainer tag.
                setFragment(fragment)
            }
            .show(
                fm,
                "BottomSheetContainer"
            )
    }

    /**
     * Only accessTokenSource is required; every other field has a default.
     */
    class Config(
        val accessTokenSource: AccessTokenSource,
        val idTokenProvider: IdTokenProvider? = null,
        val x509Certificates: List<Int> = emptyList(),
        val logger: ILogger = DefaultLogger,
        val appId: CurrentApp = CurrentApp.Default,
        val isClearCookiesInWebView: Boolean = true,
        val applicationId: String? = null
    )

    enum class CurrentApp(val key: String) {
        Music("music"),
        Stroki("stroki"),
        Default("default");

        companion object {
            /**
             * Keys are compared exactly and case-sensitively. from("music") returns Music, while
             * from("Music") or an unknown key returns null.
             */
            fun from(key: String): CurrentApp? =
                values().firstOrNull { it.key == key }
        }
    }
}
