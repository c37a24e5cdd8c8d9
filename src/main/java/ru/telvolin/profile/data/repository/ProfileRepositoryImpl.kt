/*
 * Loads the current user's profile. When connected, it builds a GET request to the user-info URL,
 * executes it through ProfileApiImpl's HTTP client, parses the body with Gson into
 * UserInfoResponse and maps it to ProfileUser. Any exception becomes a ResultError, with an
 * ErrorType derived from the exception's class or HTTP status and optional ErrorDetails parsed
 * from the error body. Successful profiles are cached as JSON in CacheStorage. When offline, the
 * cached copy is returned instead, or a Network error if none can be read; online failures are
 * returned directly without consulting the cache.
 */
package ru.telvolin.profile.data.repository

import android.net.Uri
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import ru.telvolin.profile.MtsProfileUpdateListener
import ru.telvolin.profile.core.http.error.ErrorType
import ru.telvolin.profile.core.http.exception.HttpRequestException
import ru.telvolin.profile.core.http.exception.HttpStatusException
import ru.telvolin.profile.core.http.request.HttpMethod
import ru.telvolin.profile.core.http.request.HttpRequest
import ru.telvolin.profile.core.net.ConnectivityChecker
import ru.telvolin.profile.core.net.NetworkChecker
import ru.telvolin.profile.data.ProfileUrls
import ru.telvolin.profile.data.api.ApiResultSuccess
import ru.telvolin.profile.data.api.ProfileApi
import ru.telvolin.profile.data.api.ProfileApiImpl
import ru.telvolin.profile.data.api.Result
import ru.telvolin.profile.data.api.ResultError
import ru.telvolin.profile.data.api.model.ErrorDetails
import ru.telvolin.profile.data.api.model.userinfo.UserInfoResponse
import ru.telvolin.profile.data.cache.CacheStorage
import ru.telvolin.profile.data.model.OrganizationType
import ru.telvolin.profile.data.model.ProfileUser
import ru.telvolin.profile.data.model.UserAddress
import ru.telvolin.profile.utils.SdkLogger
import java.io.IOException
import java.net.ProtocolException
import java.net.SocketTimeoutException

internal class ProfileRepositoryImpl constructor(
    val api: ProfileApi,
    private val cache: CacheStorage,
    private val networkChecker: NetworkChecker,
    val updateListenerProvider: () -> MtsProfileUpdateListener?
) {

    /**
     * Returns the data.api Result type, not kotlin.Result: success is ApiResultSuccess and failure
     * is ResultError.
     */
    fun getProfileUser(): Result<ProfileUser> {
        // Requires networkChecker to be a ConnectivityChecker and api a ProfileApiImpl;
        // otherwise this throws ClassCastException.
        val isNetworkAvailable = (networkChecker as ConnectivityChecker).isConnected()
        if (isNetworkAvailable) {
            // Пытаемся запрашать информацию с сервера
            val api = this.api as ProfileApiImpl
            val url = ProfileUrls.getUserInfoUrl()
            val method = HttpMethod.GET
            val headers = mutableMapOf("Content-Type" to "application/json")
            // Always empty here, so the loop below adds no query parameters.
            val queryParams = LinkedHashMap<String, String>()
            val apiResult: Result<UserInfoResponse> = try {
                val client = api.httpClient
                // A null URL throws inside the try, so it surfaces as a ResultError with
                // ErrorType.Unknown rather than escaping.
                if (url == null) {
                    throw IllegalStateException("You must set url before")
                }
                val builder = Uri.parse(url).buildUpon()
                for ((key, value) in queryParams) {
                    builder.appendQueryParameter(key, value)
                }
                val requestUrl = builder.build().toString()
                // The request body is sent as null; the headers carry only Content-Type.
                val response = client.execute(HttpRequest(method, requestUrl, headers, null))
                val gson = ProfileApiImpl.gson
                val type = object : TypeToken<UserInfoResponse>() {}.type
                // Uses the shared ProfileApiImpl.gson when set, else a fresh Gson; a parse failure
                // lands in the catch below.
                ApiResultSuccess((gson ?: Gson()).fromJson<UserInfoResponse>(response.body, type))
            } catch (e: Exception) {
                var details: ErrorDetails? = null
                if (e is HttpStatusException) {
                    try {
                        // Details are parsed only for non-empty HttpStatusException bodies. If
                        // that parse fails, it is logged and details stays null, and the error
                        // type is still produced.
                        if (e.body.length > 0) {
                            details = Gson().fromJson(e.body, ErrorDetails::class.java)
                        }
                    } catch (parseError: Exception) {
                        SdkLogger.e("MtsProfileResult", "createErrorResultFrom error", parseError)
                    }
                } else {
                    SdkLogger.e("MtsProfileResult", "", e)
                }
                // Определяем тип ошибки по исключению
                val type: ErrorType = when {
                    // Order matters: ProtocolException and SocketTimeoutException are IOException
                    // subclasses, so they must be tested before the IOException branch or both
                    // would become Network.
                    e is ProtocolException -> ErrorType.ProtocolException
                    e is SocketTimeoutException -> ErrorType.Timeout
                    e is HttpRequestException || e is IOException -> ErrorType.Network
                    // Exact codes win over the range: 503 gives ServiceUnavailable, 502 falls into
                    // 500..599 as ServerError, and 418 gives Unknown.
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
                ResultError(type, details)
            }

            // Errors pass through unchanged; only a success is remapped.
            val result: Result<ProfileUser> = when (apiResult) {
                is ApiResultSuccess -> {
                    val response = apiResult.value
                    // Nullable text fields become empty strings and missing addresses an empty
                    // mutable list. Null personalData entries are dropped, isPrivate is true only
                    // for the string "1", and premium defaults to "0".
                    ApiResultSuccess(
                        ProfileUser(
                            response.givenName,
                            response.lastName,
                            response.middleName,
                            response.description ?: "",
                            response.sub ?: "",
                            response.picture ?: "",
                            response.userAddress?.map {
                                // Each address is copied field by field, with countryName renamed
                                // to country and addressType kept raw as rawAddressType.
                                UserAddress(
                                    id = it.id,
                                    country = it.countryName,
                                    postalCode = it.postalCode,
                                    description = it.description,
                                    region = it.region,
                                    city = it.city,
                                    street = it.street,
                                    home = it.home,
                                    apartment = it.apartment,
                                    rawAddressType = it.addressType
                                )
                            }?.toMutableList() ?: mutableListOf(),
                            response.snils ?: "",
                            response.inn ?: "",
                            response.email,
                            response.personalData?.filterNotNull() ?: listOf(),
                            response.organizationName,
                            OrganizationType.findByName(response.isOrganization),
                            response.isDescriptionConfirmed,
                            response.isPrivate == "1",
                            response.services,
                            response.premium ?: "0"
                        )
                    )
                }
                is ResultError -> apiResult
            }

            // Сохранение в кеше
            if (result is ApiResultSuccess) {
                // Only successes overwrite the cache, so a failed online call leaves the last good
                // profile in place for later offline reads.
                cache.put(PROFILE_USER_KEY, Gson().toJson(result.value))
            }

            // Online errors return here without falling back to the cache.
            return result
        }

        // Сеть недоступна - загружаем из кеша
        val json = cache.get(PROFILE_USER_KEY)
        var user: ProfileUser? = null
        // An empty or missing entry counts as no user; malformed JSON is logged and likewise
        // leaves user null.
        if (!json.isNullOrEmpty()) {
            val type = ProfileUserTypeToken().type
            try {
                user = Gson().fromJson<ProfileUser>(json, type)
            } catch (e: JsonSyntaxException) {
                SdkLogger.e("CacheExt", "json: $json", e)
            }
        }

        return if (user != null) {
            ApiResultSuccess(user)
        } else {
            // Offline with no readable cache always reports Network with no details.
            ResultError(ErrorType.Network, null)
        }
    }

    private companion object {
        const val PROFILE_USER_KEY = "mtsprofile:ProfileRepositoryImpl:getProfileUser"
    }
}
