// Stand-in for the sign-in SDK's missing internal OtelConfigCache.
package ru.telvolin.sso.internal

import android.content.Context
import kotlinx.serialization.json.Json

class OtelConfigCache(context: Context, private val json: Json, private val dispatchers: CoroutineDispatchers) {
    private val prefs = context.getSharedPreferences("sso_otel_config", Context.MODE_PRIVATE)

    fun read(): String? = prefs.getString("config", null)

    fun write(response: String) = prefs.edit().putString("config", response).apply()
}
