/*
 * Looks up the current widget user, taking a JSON copy from CacheStorage first and asking the
 * repository only when the cache has nothing usable.
 */
package ru.telvolin.profile.core.metrica

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import ru.telvolin.profile.data.api.model.widget.WidgetUser
import ru.telvolin.profile.data.cache.CacheStorage
import ru.telvolin.profile.data.repository.WidgetUserRepository
import ru.telvolin.profile.data.repository.WidgetUserRepositoryImpl
import ru.telvolin.profile.utils.SdkLogger

internal class CachedWidgetUserProvider(
    private val userRepository: WidgetUserRepository,
    private val cache: CacheStorage
) : MetricaTag {

    fun getWidgetUser(): WidgetUser? {
        // сначала ищем в кеше
        val json = cache.get(WIDGET_USER_CACHE_TAG)
        // Null and empty strings skip parsing. Malformed JSON is logged and also counts as a miss,
        // so a broken cache entry still lets the repository fallback run.
        val cached: WidgetUser? = if (!json.isNullOrEmpty()) {
            val type = object : TypeToken<WidgetUser>() {}.type
            try {
                Gson().fromJson<WidgetUser>(json, type)
            } catch (e: JsonSyntaxException) {
                SdkLogger.e("CacheExt", "json: $json", e)
                null
            }
        } else {
            null
        }
        // On a miss, userRepository must be a WidgetUserRepositoryImpl or the cast throws. A
        // failed load becomes null through getOrNull.
        return if (cached != null) {
            cached
        } else {
            // если там нет, берём из репозитория
            (userRepository as WidgetUserRepositoryImpl).loadWidgetUser().getOrNull()
        }
    }

    companion object {
        private const val WIDGET_USER_CACHE_TAG = "WidgetUserRepositoryImpl::widgetUser"
    }
}
