/*
 * Helpers for the interactors: a typed Gson parse and a log sender whose failures never propagate.
 */
@file:JvmName("AuthorizeKt")

package ru.telvolin.resident.auth.interactor

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject
import ru.telvolin.vdome.core.utils.GraylogWorker

inline fun <reified T> Gson.fromJson(json: String): T =
    fromJson(json, object : TypeToken<T>() {}.type)

internal fun sendLogs(message: String) {
    try {
        val json = JSONObject().apply {
            put("type", "sso")
            put("data", message)
            put("sourceApplication", "VDomeAndroid")
            put("source", "mobile app")
        }.toString()

        GraylogWorker.log(json)
    } catch (e: Throwable) {
        Log.d("WWW", e.message.toString())
    }
}
