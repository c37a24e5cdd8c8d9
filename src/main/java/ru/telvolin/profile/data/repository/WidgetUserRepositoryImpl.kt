/*
 * Loads the widget user, preferring a network GET and falling back to a cached JSON copy. When the
 * network checker reports online, the request goes through the WidgetApiImpl http client to the
 * static base URL. A parsed response updates the stored user id from its phone and overwrites the
 * cache entry. An HttpFailureException is returned as-is, while any other exception falls through
 * to the cache. The cache read gives success only when a stored, parseable user exists; otherwise
 * the result is a failure with an HttpRequestException.
 */
package ru.telvolin.profile.data.repository

import android.net.Uri
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import ru.telvolin.profile.core.http.exception.HttpFailureException
import ru.telvolin.profile.core.http.exception.HttpRequestException
import ru.telvolin.profile.core.http.request.HttpMethod
import ru.telvolin.profile.core.http.request.HttpRequest
import ru.telvolin.profile.core.net.NetworkChecker
import ru.telvolin.profile.data.api.WidgetApi
import ru.telvolin.profile.data.api.WidgetApiImpl
import ru.telvolin.profile.data.api.model.widget.WidgetUser
import ru.telvolin.profile.data.cache.CacheStorage
import ru.telvolin.profile.utils.SdkLogger

internal class WidgetUserRepositoryImpl(
    private val widgetApi: WidgetApi,
    internal val cache: CacheStorage,
    private val networkChecker: NetworkChecker,
    private val settingsRepository: SettingsRepository
) : WidgetUserRepository {

    companion object {
        /**
         * The write after a successful load and the fallback read must use this same key.
         */
        private const val CACHE_KEY = "WidgetUserRepositoryImpl::widgetUser"
    }

    override fun loadWidgetUser(): Result<WidgetUser> {
        if (networkChecker.isNetworkOnline()) {
            // The injected WidgetApi must be a WidgetApiImpl; otherwise this cast throws
            // ClassCastException before any request is sent.
            val api = widgetApi as WidgetApiImpl
            val baseUrl = WidgetApiImpl.baseUrl
            val headers = mutableMapOf("Content-Type" to "application/json")
            val queryParams = LinkedHashMap<String, String>()
            // This check is outside the try, so a missing base URL throws out of the method
            // instead of falling back to the cache.
            if (baseUrl == null) {
                throw IllegalStateException("You must set url before")
            }
            val uriBuilder = Uri.parse(baseUrl).buildUpon()
            for ((key, value) in queryParams) {
                uriBuilder.appendQueryParameter(key, value)
            }
            val request = HttpRequest(HttpMethod.GET, uriBuilder.build().toString(), headers, null)
            // Any exception from execute or from Gson parsing becomes a failure here; its type
            // decides which branch follows.
            val result = try {
                val response = api.httpClient.execute(request)
                Result.success(Gson().fromJson<WidgetUser>(response.body, object : TypeToken<WidgetUser>() {}.type))
            } catch (e: Exception) {
                Result.failure(e)
            }
            result
            .onSuccess { widgetUser ->
                settingsRepository.setUserId(widgetUser?.phone)
                // The cache holds the user as re-serialised by Gson, not the raw response body.
                cache.put(CACHE_KEY, Gson().toJson(widgetUser))
                // This return exits loadWidgetUser itself from the inline lambda, so the cache
                // fallback is skipped.
                return Result.success(widgetUser)
            }.onFailure { throwable ->
                if (throwable is HttpFailureException) {
                    // Only HTTP failures stop here; other exception types, including a
                    // JsonSyntaxException from parsing, go on to the cached copy.
                    return Result.failure(throwable)
                }
            }
        }

        // Fall back to the cached user when offline or when the request failed
        val json = cache.get(CACHE_KEY)
        var cachedUser: WidgetUser? = null
        // A null or empty cache entry skips parsing and leads to the failure result.
        if (!json.isNullOrEmpty()) {
            try {
                cachedUser = Gson().fromJson<WidgetUser>(json, object : TypeToken<WidgetUser>() {}.type)
            } catch (e: JsonSyntaxException) {
                // A corrupt cache entry is only logged; cachedUser stays null, which gives the
                // failure below.
                SdkLogger.e("CacheExt", "json: $json", e)
            }
        }

        // Example: offline with nothing cached returns failure(HttpRequestException()); online
        // with a non-HTTP exception and a valid cached user returns success with that cached user.
        return cachedUser?.let { widgetUser ->
            Result.success(widgetUser)
        } ?: Result.failure(HttpRequestException())
    }
}
