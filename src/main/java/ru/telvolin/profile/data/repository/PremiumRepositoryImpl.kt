/*
 * Fetches premium subscription info from PremiumApi when connected and falls back to a
 * Gson-serialized copy in MemoryCache otherwise. A successful fetch is mapped to PremiumInfo,
 * written to the cache under one fixed key, then returned. When offline, or when the response
 * fails, that key is read instead.
 */
package ru.telvolin.profile.data.repository

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import ru.telvolin.profile.core.http.exception.HttpRequestException
import ru.telvolin.profile.core.net.ConnectivityChecker
import ru.telvolin.profile.core.net.NetworkChecker
import ru.telvolin.profile.data.api.PremiumApi
import ru.telvolin.profile.data.api.PremiumApiImpl
import ru.telvolin.profile.data.api.model.premium.PremiumResponse
import ru.telvolin.profile.data.cache.MemoryCache
import ru.telvolin.profile.data.model.PremiumInfo
import ru.telvolin.profile.utils.SdkLogger

internal class PremiumRepositoryImpl(
    private val premiumApi: PremiumApi,
    internal val cache: MemoryCache,
    private val networkChecker: NetworkChecker,
) : PremiumRepository {

    fun getInfo(currentApp: String): Result<PremiumInfo> {
        // Casts to ConnectivityChecker, and the API below to PremiumApiImpl; any other
        // implementation throws ClassCastException.
        val isNetworkAvailable = (networkChecker as ConnectivityChecker).isConnected()
        if (isNetworkAvailable) {
            // Пытаемся запрашать информацию с сервера
            val response = (premiumApi as PremiumApiImpl).getInfo(currentApp)
            if (response.isSuccess) {
                val premiumResponse: PremiumResponse? = response.getOrNull()
                // A successful but null body yields PremiumInfo.DEFAULT. Otherwise the three
                // leading strings are left empty and the status is always PREMIUM, with only the
                // subscription status, cashback and url taken from the response.
                val info = if (premiumResponse == null) {
                    PremiumInfo.DEFAULT
                } else {
                    val cashBackValue = premiumResponse.cashBackValue
                    val url = premiumResponse.url
                    // A missing subscriptionStatus is passed to of as an empty string.
                    val status: PremiumInfo.SubscriptionStatus = PremiumInfo.SubscriptionStatus.of(premiumResponse.subscriptionStatus ?: "")
                    PremiumInfo("", "", "", PremiumInfo.Status.PREMIUM, status, cashBackValue, url)
                }
                // Успешно получили информацию - записываем ее в кеш
                cache.put(RESPONSE_KEY, Gson().toJson(info))
                return Result.success(info)
            }
        }

        // Достаем информацию из кеша, если она есть
        val json = cache.get(RESPONSE_KEY)
        var cached: PremiumInfo? = null
        // An empty or absent cache entry is treated as a miss; malformed JSON is logged and also
        // counts as a miss.
        if (!json.isNullOrEmpty()) {
            val type = PremiumInfoTypeToken().type
            try {
                cached = Gson().fromJson<PremiumInfo>(json, type)
            } catch (e: JsonSyntaxException) {
                SdkLogger.e("CacheExt", "json: $json", e)
            }
        }
        if (cached != null) {
            return Result.success(cached)
        }

        // Reached only when no fresh response succeeded and no cache entry parsed.
        return Result.failure(HttpRequestException())
    }

    private companion object {

        const val RESPONSE_KEY = "PremiumRepositoryImpl::response"
    }
}
